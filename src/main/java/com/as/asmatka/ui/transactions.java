/*
 * Lists every bet the user has played from the game_transaction endpoint. Six fields of each entry
 * are copied into parallel lists for adapter_my_games, so index i of every list belongs to the
 * same bet. An entry lacking any of the six keys fails the whole list through ServerList's error
 * path.
 */
package com.as.asmatka.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;
import com.as.asmatka.adapter.adapter_my_games;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The games the user has played: one row per bet with its market, session, number and amount.
 */
public class transactions extends ServerList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.activity_transactions, R.string.game_transaction);
    }

    @Override
    RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<String> amount = new ArrayList<>();
        ArrayList<String> date = new ArrayList<>();
        ArrayList<String> market = new ArrayList<>();
        ArrayList<String> bet_number = new ArrayList<>();
        ArrayList<String> bet_type = new ArrayList<>();
        ArrayList<String> bet_game = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject bet = data.getJSONObject(i);
            // Android's getString also converts numbers to text, so an amount sent as 100 is
            // listed as "100".
            amount.add(bet.getString("amount"));
            date.add(bet.getString("date"));
            market.add(bet.getString("market"));
            bet_number.add(bet.getString("bet_number"));
            bet_type.add(bet.getString("bet_type"));
            bet_game.add(bet.getString("bet_game"));
        }
        return new adapter_my_games(this, amount, date, market, bet_number, bet_type, bet_game);
    }
}
