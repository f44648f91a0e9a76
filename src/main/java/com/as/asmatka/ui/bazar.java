/*
 * Lists the markets from the market endpoint. Each entry is split into four parallel lists for
 * adapter_market: name, type, the "open - close" range shown to the user, and the close time
 * alone. Only these fields are read from each market.
 */
package com.as.asmatka.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;
import com.as.asmatka.adapter.adapter_market;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The markets with their open and close times; each can be played until its close time.
 */
public class bazar extends ServerList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.activity_bazar, R.string.market_list);
    }

    @Override
    RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<String> name = new ArrayList<>();
        ArrayList<String> type = new ArrayList<>();
        ArrayList<String> time = new ArrayList<>();
        ArrayList<String> close_time = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject market = data.getJSONObject(i);
            name.add(market.getString("name"));
            type.add(market.getString("type"));
            // Example: open_time "09:15" and close_time "14:30" give "09:15 - 14:30".
            time.add(market.getString("open_time") + " - " + market.getString("close_time"));
            close_time.add(market.getString("close_time"));
        }
        return new adapter_market(this, "single", name, type, time, close_time);
    }
}
