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
import com.as.asmatka.adapter.adapter_market;
import com.as.asmatka.utils.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The markets with their open and close times; each can be played until its close time.
 */
public class bazar extends AppCompatActivity {
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bazar);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        apicall();
    }

    private void apicall() {
        StringRequest request = new StringRequest(Request.Method.GET, constant.prefix + getString(R.string.market_list),
                response -> {
                    try {
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        ArrayList<String> name = new ArrayList<>();
                        ArrayList<String> type = new ArrayList<>();
                        ArrayList<String> time = new ArrayList<>();
                        ArrayList<String> close_time = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject market = data.getJSONObject(i);
                            name.add(market.getString("name"));
                            type.add(market.getString("type"));
                            time.add(market.getString("open_time") + " - " + market.getString("close_time"));
                            close_time.add(market.getString("close_time"));
                        }
                        recyclerview.setAdapter(new adapter_market(this, "single", name, type, time, close_time));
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
