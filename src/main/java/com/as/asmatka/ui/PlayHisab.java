/*
 * Loads the user's bet groups through ServerList. Each element of "data" becomes a HisabObject
 * carrying its market totals, plus a list of HisabChildData built from the element's "details".
 */
package com.as.asmatka.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;
import com.as.asmatka.adapter.ParentHisabAdapter;
import com.as.asmatka.utils.HisabChildData;
import com.as.asmatka.utils.HisabObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's bets grouped by market, each group with its bets. A bet deleted from a group
 * recreates this screen, which loads the list again.
 */
public class PlayHisab extends ServerList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.activity_play_hisab, R.string.game_playhisab);
    }

    @Override
    RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<HisabObject> list = new ArrayList<>();
        // Any missing key or wrong type throws JSONException, which ServerList turns into its
        // error toast, so one bad bet leaves the whole list unset.
        for (int i = 0; i < data.length(); i++) {
            JSONObject group = data.getJSONObject(i);
            JSONArray details = group.getJSONArray("details");
            ArrayList<HisabChildData> bets = new ArrayList<>();
            for (int j = 0; j < details.length(); j++) {
                JSONObject bet = details.getJSONObject(j);
                // isBetOpenEnd and isBetCloseEnd become the bet's open and close statuses, and the
                // bet's "date" is stored as its bet_transaction.
                bets.add(new HisabChildData(bet.getInt("id"), bet.getInt("isBetOpenEnd"), bet.getInt("isBetCloseEnd"),
                        bet.getString("bet_type"), bet.getString("bet_number"), bet.getString("bet_amount"),
                        bet.getString("win_amount"), bet.getString("bet_game"), bet.getString("date")));
            }
            // The group's bet_amount and win_transaction_sum_amount are read with getInt, which
            // also accepts numeric strings such as "250".
            list.add(new HisabObject(group.getString("market_name"), group.getString("market_order_id"),
                    group.getInt("bet_amount"), group.getString("date"), group.getInt("win_transaction_sum_amount"), bets));
        }
        return new ParentHisabAdapter(this, list, this);
    }
}
