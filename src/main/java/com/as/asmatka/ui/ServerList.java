/*
 * Base for the list screens. A subclass calls show with its layout and an endpoint string
 * resource. show sets the layout and sends a GET to the base URL plus that path through the shared
 * request queue. On the main thread, it hands the answer's "data" array to the subclass's
 * adapter(). A parse failure leaves the list empty with a toast. A 401 opens login and finishes
 * this screen; other failures only show a toast.
 */
package com.as.asmatka.ui;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.as.asmatka.utils.constant.prefs;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.as.asmatka.R;
import com.as.asmatka.utils.constant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that shows one list loaded from the server. The request carries the stored token like
 * the other requests, and a 401 sends the user back to the login.
 */
abstract class ServerList extends AppCompatActivity {
    RecyclerView recyclerview;

    /** Shows layout and fills its list from the "data" array of the endpoint's answer. */
    void show(int layout, int endpoint) {
        setContentView(layout);
        // The layout must contain a RecyclerView with id recyclerview, or the next line throws
        // NullPointerException.
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        StringRequest request = new StringRequest(Request.Method.GET, constant.prefix + getString(endpoint),
                response -> {
                    try {
                        // adapter() runs before setAdapter, so a JSONException from parsing or
                        // from the subclass leaves the list with no adapter.
                        recyclerview.setAdapter(adapter(new JSONObject(response).getJSONArray("data")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    // networkResponse is null when no answer arrived at all, for example on a
                    // timeout or with no connection, which is why that case gets the connection
                    // message.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        startActivity(new Intent(this, login.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
                        finish();
                        Toast.makeText(this, "Unautherized user, please login again!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, error.networkResponse != null ? "Something went wrong !"
                                : "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Read when Volley builds the request's headers, so a token stored after show was
                // called is still used. Without a token the request goes out with no Authorization
                // header.
                String token = getSharedPreferences(prefs, MODE_PRIVATE).getString("token", null);
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        constant.requestQueue(this).add(request);
    }

    /** The list's adapter for the loaded entries. */
    abstract RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException;
}
