/*
 * Signs a user in. A tap on submit shows a progress dialog and posts the trimmed mobile and
 * password as form fields. The answer's "status" decides the path. When true, the token, name and
 * mobile go into the shared preferences file, and this screen is replaced by MainActivity. When
 * false, the server's "message" is shown. Both listeners hide the dialog before doing anything
 * else, so it does not stay up after an answer or an error.
 */
package com.as.asmatka.ui;

import static com.as.asmatka.utils.constant.prefs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.as.asmatka.R;
import com.as.asmatka.utils.ViewDialog;
import com.as.asmatka.utils.constant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen: posts the mobile number and password to the login endpoint. On success the
 * token, name and mobile are stored in the preferences and the home screen opens; otherwise the
 * server's message is shown.
 */
public class login extends AppCompatActivity {
    EditText mobile, password;
    Button submit;
    ViewDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        submit = findViewById(R.id.submit);
        progressDialog = new ViewDialog(this);
        submit.setOnClickListener(v -> apicall());
    }

    /**
     * Each tap sends a new request; the non-cancelable dialog covers the screen until an answer or
     * error arrives.
     */
    private void apicall() {
        progressDialog.showDialog();
        StringRequest postRequest = new StringRequest(Request.Method.POST, constant.prefix + getString(R.string.login),
                response -> {
                    progressDialog.hideDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean throws when "status" is missing, which lands in the catch and
                        // shows the generic message.
                        if (jsonObject.getBoolean("status")) {
                            // If token, name or mobile is missing, getString throws before apply,
                            // so nothing is stored and the home screen does not open. apply
                            // updates the in-memory preferences at once, so MainActivity already
                            // reads the new token.
                            getSharedPreferences(prefs, MODE_PRIVATE).edit()
                                    .putString("token", jsonObject.getString("token"))
                                    .putString("name", jsonObject.getString("name"))
                                    .putString("mobile", jsonObject.getString("mobile"))
                                    .apply();
                            startActivity(new Intent(login.this, MainActivity.class));
                            finish();
                        } else {
                            Toast.makeText(login.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(login.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.hideDialog();
                    // A present networkResponse means the server answered with an error status; an
                    // absent one means no answer came.
                    Toast.makeText(login.this, error.networkResponse != null ? "Something went wrong !"
                            : "Check your internet connection", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Read when Volley builds the body, so the values are the fields' contents at send
                // time.
                params.put("mobile", mobile.getText().toString().trim());
                params.put("password", password.getText().toString().trim());
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        constant.requestQueue(this).add(postRequest);
    }
}
