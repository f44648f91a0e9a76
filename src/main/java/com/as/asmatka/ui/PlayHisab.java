package com.as.asmatka.ui;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.as.asmatka.utils.constant.prefs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.as.asmatka.R;
import com.as.asmatka.adapter.ParentHisabAdapter;
import com.as.asmatka.utils.HisabChildData;
import com.as.asmatka.utils.HisabObject;
import com.as.asmatka.utils.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's bets grouped by market, each group with its bets. A bet deleted from a group
 * recreates this screen, which loads the list again.
 */
public class PlayHisab extends AppCompatActivity {
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_hisab);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        apicall();
    }

    private void apicall() {
        StringRequest request = new StringRequest(Request.Method.GET, constant.prefix + getString(R.string.game_playhisab),
                response -> {
                    try {
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        ArrayList<HisabObject> list = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject group = data.getJSONObject(i);
                            JSONArray details = group.getJSONArray("details");
                            ArrayList<HisabChildData> bets = new ArrayList<>();
                            for (int j = 0; j < details.length(); j++) {
                                JSONObject bet = details.getJSONObject(j);
                                bets.add(new HisabChildData(bet.getInt("id"), bet.getInt("isBetOpenEnd"),
                                        bet.getInt("isBetCloseEnd"), bet.getString("bet_type"),
                                        bet.getString("bet_number"), bet.getString("bet_amount"),
                                        bet.getString("win_amount"), bet.getString("bet_game"), bet.getString("date")));
                            }
                            list.add(new HisabObject(group.getString("market_name"), group.getString("market_order_id"),
                                    group.getInt("bet_amount"), group.getString("date"),
                                    group.getInt("win_transaction_sum_amount"), bets));
                        }
                        recyclerview.setAdapter(new ParentHisabAdapter(this, list, this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        startActivity(new Intent(this, login.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
                        finish();
                        Toast.makeText(this, "Unautherized user, please login again!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = getSharedPreferences(prefs, MODE_PRIVATE).getString("token", null);
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
