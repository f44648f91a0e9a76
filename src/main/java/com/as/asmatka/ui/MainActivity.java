/*
 * Runs the home screen of a logged-in user. On start it either forces a new-password dialog or
 * goes straight to loading the market list and the home info from the server. It then fills a
 * recycler of market rows, the wallet balance, a banner and a scrolling marquee. A hidden sidebar
 * and a bottom bar open the other screens. The `SharedPreferences` in `preferences` are shared
 * state: requests read the bearer token from them, home info writes wallet and contact values into
 * them, and logout clears them. `initViews` must run before `NewID`, because `NewID` can start
 * requests whose callbacks use the views and preferences that `initViews` binds.
 */
package com.as.asmatka.ui;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.as.asmatka.utils.constant.prefs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.as.asmatka.R;
import com.as.asmatka.adapter.adapter_menu_icons;
import com.as.asmatka.adapter.adapter_result;
import com.as.asmatka.utils.ViewDialog;
import com.as.asmatka.utils.constant;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home activity: it binds the views, decides between the password dialog and the data load, and
 * routes taps on the sidebar, bottom bar and wallet tiles to other activities.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * One progress dialog shared by every request here. Each request shows it and each callback
     * path hides it, so two overlapping requests both act on the same dialog.
     */
    ViewDialog progressDialog;
    /**
     * Rows of the slide-in sidebar. `NewID` binds them and gives each its own target activity.
     */
    LinearLayout walletnew_view,gameplayed_view,withdrawal_view,
    statement_view,mywinning_view,hisab_play,gameresult_view,profile_view,
    rate_view,hottoplay_view,invite_view,enquery_view,change_password,logout;
    ImageView backsidebar;
    RelativeLayout sidebar;
    TextView name,mobile_view;

    /**
     * Scrolling one-line notice. `initViews` sets it up for endless scrolling, and the home-info
     * response fills its text and turns it on or off.
     */
    protected TextView marquee;

    TextView wallet, winning, mobile;
    LinearLayout wallet1, wallet2;
    /**
     * Bound in `initViews` and used by logout, by the floating button's contact number and by the
     * home-info response that stores wallet, code, gateway, contact and photo values.
     */
    SharedPreferences preferences;
    ImageView homebanner;
    String url;
    RecyclerView recyclerview;
    SwipeRefreshLayout swiperefresh;
    /**
     * Starts as "0" and is replaced by the `is_gateway` string of each successful home-info
     * response.
     */
    String is_gateway="0";
    adapter_menu_icons menu_icons;
    TextView username;

    /**
     * Sets up the edge-to-edge layout, hides the theme's action bar, then binds the home views
     * before the sidebar. The sidebar step may start network calls, so the views they touch must
     * already exist. It also wires the floating button, the bottom bar and the two wallet tiles.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        progressDialog = new ViewDialog(MainActivity.this);
        initViews();
        // Runs after `initViews` because the password check inside it may call `apicall` at once.
        NewID();
        BottomAppBar bottomNavigationView = findViewById(R.id.bottom_app_bar);
        FloatingActionButton fab = findViewById(R.id.fab_scan);
        // Opens a messaging deep link addressed to the number stored under "whatsapp". That value
        // is empty until a home-info response has saved it. `Uri.encode` escapes the spaces and
        // punctuation in the text, so the whole message stays a single query value.
        fab.setOnClickListener(v -> {

            String message =  "Hello, this is a test message from my app!";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + preferences.getString("whatsapp", "") + "&text=" + Uri.encode(message)));

            // `startActivity` throws `ActivityNotFoundException` when no installed app can handle
            // the link. It is caught so the user sees a toast instead of a crash.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }

        });
        // Matches menu items by their title text, not by id, so the titles in the menu resource
        // must be exactly "Home", "Gameh", "refer" or "games". "Home" opens the sidebar in place;
        // the other three start activities. Any other title returns false and leaves the event
        // unhandled.
        bottomNavigationView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle navigation item selection here
                Log.d("sdsdssd",""+item.getItemId());
                // Navigate to the corresponding activity
                String title= (String) item.getTitle();
                if (title.equals("Home")) {
                    sidebar.setVisibility(View.VISIBLE);
                    return true;
                } else if (title.equals("Gameh")) {
                    startActivity(new Intent(MainActivity.this
                            , transactions.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }else if (title.equals("refer")) {
                    startActivity(new Intent(MainActivity.this
                            , earn.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }else if (title.equals("games")) {
                    startActivity(new Intent(MainActivity.this
                            , PlayHisab.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
                return false;
            }
        });

        // The first wallet tile opens the deposit screen and the second opens the withdraw screen;
        // the deposit and withdraw rows in the sidebar open the same two screens.
        wallet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, deposit_money.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
            }
        });

        wallet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, withdraw.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
    /**
     * Binds the sidebar, keeps it hidden until the "Home" bottom item shows it, and fills the
     * user's name and mobile from preferences (empty text if they are absent). It then runs the
     * password check and gives every row its own click target.
     */
    void NewID(){
        sidebar=findViewById(R.id.sidebar);
        sidebar.setVisibility(View.GONE);
        backsidebar=findViewById(R.id.backsidebar);
        walletnew_view=findViewById(R.id.walletnew_view);
        gameplayed_view=findViewById(R.id.gameplayed_view);
        withdrawal_view=findViewById(R.id.withdrawal_view);
        statement_view=findViewById(R.id.statement_view);
        mywinning_view=findViewById(R.id.mywinning_view);
        hisab_play=findViewById(R.id.hisab_play);
        gameresult_view=findViewById(R.id.gameresult_view);
        profile_view=findViewById(R.id.profile_view);
        rate_view=findViewById(R.id.rate_view);
        hottoplay_view=findViewById(R.id.hottoplay_view);
        invite_view=findViewById(R.id.invite_view);
        change_password=findViewById(R.id.change_password);
        enquery_view=findViewById(R.id.enquery_view);
        logout=findViewById(R.id.logout);
        name=findViewById(R.id.name);
        mobile_view=findViewById(R.id.mobile);
        name.setText(getSharedPreferences(prefs, MODE_PRIVATE)
                .getString("name", ""));
        mobile_view.setText(getSharedPreferences(prefs, MODE_PRIVATE)
                .getString("mobile", ""));
        // Either schedules the password dialog or starts `apicall` directly, so the first data
        // load begins from here.
        checkPasswordChangeRequired();

        // Clears every stored preference, including the token. Requests made afterwards carry no
        // Authorization header, and the password flag falls back to 0, so the dialog shows again
        // after the next login. `finish` removes this screen so Back cannot return to it.
        logout.setOnClickListener(view -> {
            preferences.edit().clear().apply();
            Intent in = new Intent(getApplicationContext(), login.class);
            in.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK);
            in.setFlags(FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
            finish();
        });


        // The back arrow inside the sidebar is the only control here that closes it, apart from
        // `onResume`.
        backsidebar.setOnClickListener(view -> {
            sidebar.setVisibility(View.GONE);
        });
        walletnew_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , deposit_money.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        // This row is hidden, so its listener cannot fire unless something makes the row visible.
        // The same holds for the winnings and results rows below.
        gameplayed_view.setVisibility(View.GONE);
        gameplayed_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , bazar.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        withdrawal_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , withdraw.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        statement_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , transactions.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        mywinning_view.setVisibility(View.GONE);
        mywinning_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , ledger.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        hisab_play.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , PlayHisab.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        gameresult_view.setVisibility(View.GONE);
        gameresult_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , chart_menu.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        profile_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , profile.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        rate_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , rate.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        hottoplay_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , howot.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        invite_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , earn.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        enquery_view.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , Contact.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });
        change_password.setOnClickListener(view -> {
            startActivity(new Intent(this
                    , ChangePassword.class).setFlags(FLAG_ACTIVITY_NEW_TASK));
        });

    }

    /**
     * Kept as a field so the success path of `changePassword` can dismiss the dialog that
     * `showChangePasswordDialog` created.
     */
    private Dialog passwordDialog;
    /**
     * Reads the int "passwordchange" with a default of 0, so a missing key (fresh install or
     * cleared preferences) counts as "not yet changed". For example, stored 0 shows the dialog
     * after a 1000 ms delay posted to the current thread's looper, while stored 1 starts `apicall`
     * at once. In the first case the data load waits until the dialog is dismissed.
     */
    private void checkPasswordChangeRequired() {
        int s=getSharedPreferences(prefs, MODE_PRIVATE)
                .getInt("passwordchange",0)
                ;
        Log.d("password change",""+s);
        if ( s==0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showChangePasswordDialog();
                }
            }, 1000);
        } else {
            apicall();
        }
    }
    /**
     * Builds a non-cancelable dialog, so Back and outside touches cannot close it; only a
     * successful password change dismisses it. The dismiss listener then calls `apicall`, which is
     * how the normal home data load begins after a forced change.
     */
    private void showChangePasswordDialog() {
        passwordDialog = new Dialog(this);
        passwordDialog.setCancelable(false); // Prevent dismiss by touching outside
        
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_change_password, null);
        passwordDialog.setContentView(dialogView);
        
        // Transparent dialog background
        if (passwordDialog.getWindow() != null) {
            passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        
        // Initialize views
        TextInputEditText etNewPassword = dialogView.findViewById(R.id.etNewPassword);
        TextInputEditText etConfirmPassword = dialogView.findViewById(R.id.etConfirmPassword);
        Button btnChangePassword = dialogView.findViewById(R.id.btnChangePassword);
        
        // Set click listener for change password button
        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before validation, so surrounding spaces never become
                // part of the password. For example, "  abc123  " is checked and sent as "abc123",
                // which has 6 characters and passes the length rule.
                String newPassword = etNewPassword.getText().toString().trim();
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                
                if (validatePasswordInput(newPassword, confirmPassword)) {
                    changePassword(newPassword, passwordDialog);
                }
            }
        });
        
        // `setLayout` is called after `show` so the full-width, wrap-height size applies to the
        // window that is now displayed.
        passwordDialog.show();
        
        // Set dialog width
        if (passwordDialog.getWindow() != null) {
            passwordDialog.getWindow().setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT
            );
        }
        
        // Set dismiss listener
        passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Continue with normal app flow after password change
                apicall();
            }
        });
    }

    /**
     * Checks the rules in a fixed order and stops at the first failure with its own toast: empty
     * new password, fewer than 6 characters, empty confirmation, then mismatch. For example, new
     * "abc" with an empty confirmation reports the length rule, not the missing confirmation.
     */
    private boolean validatePasswordInput(String newPassword, String confirmPassword) {
        if (newPassword.isEmpty()) {
            Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (newPassword.length() < 6) {
            Toast.makeText(this, "Password must be at least 6 characters long", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (confirmPassword.isEmpty()) {
            Toast.makeText(this, "Please confirm your new password", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        return true;
    }

    /**
     * Posts the new password as a form field with the bearer token. On `"status": true` it stores
     * passwordchange=1 and dismisses the dialog, which triggers `apicall`. On `"status": false`,
     * on a body that is not JSON or lacks "status" (`getBoolean` throws), or on a network error,
     * the dialog stays open so the user can try again.
     */
    private void changePassword(String newPassword, Dialog dialog) {
        progressDialog.showDialog();
        String url = constant.prefix + getString(R.string.passwordnew);
        RequestQueue requestQueue = constant.requestQueue(this);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.hideDialog();
                        Log.d("ChangePasswordResponse", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("status")) {
                                Toast.makeText(MainActivity.this, "Password changed successfully!", Toast.LENGTH_SHORT).show();
                                // Mark password as changed
                                getSharedPreferences(prefs, MODE_PRIVATE).edit().putInt("passwordchange", 1).apply();
                                // Dismiss dialog and continue normal app flow
                                if (passwordDialog != null && passwordDialog.isShowing()) {
                                    passwordDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(MainActivity.this, "Failed to change password!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.hideDialog();
                error.printStackTrace();
                Toast.makeText(MainActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these params as a form-encoded body for this POST.
                Map<String, String> params = new HashMap<>();
                params.put("password", newPassword);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String token = getSharedPreferences(prefs, MODE_PRIVATE).getString("token", null);
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };

        // Initial timeout 0, and Volley's default retry count (one) and backoff multiplier (1).
        // Volley passes the timeout to the connection, and for HttpURLConnection 0 means no time
        // limit.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }


    /**
     * Inflates the bottom navigation menu resource into the options menu. Returning true lets it
     * be displayed wherever the activity shows an options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bottom_nav_menu, menu1);
        return true;
    }

    /**
     * Defers every options item to the default handling of the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the market list by authenticated GET and turns the "data" array into parallel lists:
     * index i of every list describes the i-th market. It then shows them through `adapter_result`
     * in a single-column grid. Right after queuing this request it calls `apicall_homeInfo`, so
     * both requests run together, and a pull-to-refresh reloads both.
     */
    private void apicall(){
        RequestQueue requestQueue = constant.requestQueue(this);
        progressDialog.showDialog();
        StringRequest postRequest = new StringRequest(Request.Method.GET, constant.prefix+ getString(R.string.market),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.hideDialog();
                        Log.d("response ;;;;;;;;;;;;------------;;;;;;", response);

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            if (jsonObject1.getBoolean("status")) {
                                ArrayList<String> name = new ArrayList<>();
                                ArrayList<String> result = new ArrayList<>();
                                ArrayList<String> is_open = new ArrayList<>();
                                ArrayList<String> open_time = new ArrayList<>();
                                ArrayList<String> close_time = new ArrayList<>();
                                ArrayList<String> remark = new ArrayList<>();
                                ArrayList<String> market_order_id = new ArrayList<>();
                                ArrayList<Integer> is_close = new ArrayList<>();
                                ArrayList<Integer> market_close = new ArrayList<>();
                                ArrayList<Integer> isBetOpenEnd = new ArrayList<>();
                                ArrayList<Integer> isBetCloseEnd = new ArrayList<>();
                                ArrayList<Integer> remainingCloseTime = new ArrayList<>();
                                ArrayList<Integer> remainingOpenTime = new ArrayList<>();
                                ArrayList<String> type = new ArrayList<>();

                                // Every key is read strictly: a missing key, or a value that
                                // `getInt` cannot convert, throws and discards the whole list
                                // through the catch below. `getInt` accepts numeric strings such
                                // as "5", and `getString` turns numbers into text. For example,
                                // three markets give lists of size 3 each.
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                                for (int a = 0; a < jsonArray.length(); a++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(a);
                                    open_time.add(jsonObject.getString("open_time"));
                                    close_time.add(jsonObject.getString("close_time"));
                                    name.add(jsonObject.getString("name"));
                                    result.add(jsonObject.getString("result"));
                                    is_open.add(jsonObject.getString("is_open"));
                                    is_close.add(jsonObject.getInt("is_close"));
                                    market_order_id.add(jsonObject.getString("market_order_id"));
                                    market_close.add(jsonObject.getInt("market_close"));
                                    isBetOpenEnd.add(jsonObject.getInt("isBetOpenEnd"));
                                    isBetCloseEnd.add(jsonObject.getInt("isBetCloseEnd"));
                                    remainingCloseTime.add(jsonObject.getInt("remainingCloseTime"));
                                    remainingOpenTime.add(jsonObject.getInt("remainingOpenTime"));
                                    type.add(jsonObject.getString("type"));
                                }

                                // Lists that share an element type would compile in any order, so
                                // the arguments must stay in the order the `adapter_result`
                                // constructor expects.
                                adapter_result rc = new adapter_result(MainActivity.this, name, result, is_open, open_time,
                                        close_time, is_close, market_order_id, market_close, type, isBetOpenEnd, isBetCloseEnd, remainingCloseTime, remainingOpenTime);
                                // A span count of 1 makes the grid behave as a one-column list.
                                recyclerview.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
                                recyclerview.setAdapter(rc);

                                progressDialog.hideDialog();
                                if (swiperefresh.isRefreshing()) {
                                    swiperefresh.setRefreshing(false);
                                }
                                // The list area stays hidden from `initViews` until the first
                                // successful load, and then stays visible.
                                if (swiperefresh.getVisibility() == View.GONE) {
                                    swiperefresh.setVisibility(View.VISIBLE);
                                }

                                // Dismiss the progress dialog
                                progressDialog.hideDialog();
                            } else {
                                // A `"status": false` reply keeps whatever list was already
                                // showing and only ends the refresh spinner.
                                swiperefresh.setRefreshing(false);
                                Toast.makeText(MainActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                            swiperefresh.setRefreshing(false);
                            Toast.makeText(MainActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            // A null `networkResponse` means no HTTP reply arrived at all, for example when there
            // is no connection, so only the connection toast is shown. A 401 reply sends the user
            // back to the login screen; any other status shows a generic toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Check if the error is due to an HTTP error and print the status code
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.e("HTTP Error", "Error Code: " + statusCode);
                    // Handle specific HTTP status codes
                    if (statusCode == 401) {
                        sentToLogin();
                        Toast.makeText(MainActivity.this, "Unautherized user, please login again!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();

                }

                // Dismiss the progress dialog
                progressDialog.hideDialog();
                swiperefresh.setRefreshing(false);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Retrieve the token from SharedPreferences
                String token = getSharedPreferences(constant.prefs, MODE_PRIVATE).getString("token", null);
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };

        // Same zero-timeout retry policy as the password request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(postRequest);


        // Runs as soon as the market request is queued, not after it answers, so the home-info
        // reply may arrive first.
        apicall_homeInfo();
    }
    /**
     * Returns to login and closes this screen. Unlike logout it leaves the stored preferences,
     * including the token, in place.
     */
    void sentToLogin(){
        Intent ins = new Intent(this, login.class);
        ins.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK);
        ins.setFlags(FLAG_ACTIVITY_NEW_TASK);
        startActivity(ins);
        finish();
    }

    /**
     * Fetches home info by authenticated GET. On success it stores the wallet, marquee line, code,
     * gateway flag, contact number and photo in preferences, then updates the banner, the marquee
     * and the wallet text. An account "status" of 0 takes the logout path instead.
     */
    private void apicall_homeInfo() {
        RequestQueue requestQueue = constant.requestQueue(this);
        progressDialog.hideDialog();
        progressDialog.showDialog();
        StringRequest postRequest = new StringRequest(Request.Method.GET, constant.prefix + getString(R.string.home_info),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.hideDialog();
                        Log.d("response ;;;;;;;;;;;;------------;;;;;;", response);

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // A reply with `"status": false` changes nothing and shows no message.
                            if (jsonObject1.getBoolean("status")) {
                                progressDialog.hideDialog();
                                // An account "status" of 0 clears the stored session and returns
                                // to the login screen, storing nothing more.
                                if(jsonObject1.getJSONObject("data").getInt("status")==0){
                                    Toast.makeText(MainActivity.this, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                                    preferences.edit().clear().apply();
                                    Intent in = new Intent(getApplicationContext(), login.class);
                                    in.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK);
                                    in.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(in);
                                    finish();
                                    return;
                                }
                                // Each key is saved as soon as it is read. If a later key is
                                // missing, the `JSONException` stops the block, but the values
                                // saved before it stay stored. For example, a missing "code"
                                // leaves "wallet" and "homeline" updated.
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("wallet", jsonObject1.getJSONObject("data").getString("wallet")).apply();
                                editor.putString("homeline", jsonObject1.getJSONObject("data").getString("homeline")).apply();
                                editor.putString("code", jsonObject1.getJSONObject("data").getString("code")).apply();
                                editor.putString("is_gateway", jsonObject1.getJSONObject("data").getString("is_gateway")).apply();
                                editor.putString("whatsapp", jsonObject1.getJSONObject("data").getString("whatsapp")).apply();
                                editor.putString("profilePhoto", jsonObject1.getJSONObject("data").getString("profilePhoto")).apply();
                                editor.commit();
                                // Glide shows the `home_banner` drawable while the URL loads and
                                // again if loading fails.
                                Glide.with(MainActivity.this)
                                        .load(jsonObject1.getJSONObject("data").getString("banner"))
                                        .placeholder(R.drawable.home_banner)
                                        .error(R.drawable.home_banner)
                                        .into(homebanner);


                                // A `banneractive` of 0 only sets the default drawable as
                                // background; the image loaded above stays. Any other value makes
                                // the banner visible.
                                if(jsonObject1.getJSONObject("data").getInt("banneractive")==0){
                                    homebanner.setBackgroundResource(R.drawable.home_banner);
                                } else {
                                    homebanner.setVisibility(View.VISIBLE);
                                }
                                // The flag only controls visibility; the marquee text is set
                                // either way.
                                if(jsonObject1.getJSONObject("data").getInt("marqueactive")==0){
                                    marquee.setVisibility(View.GONE);
                                } else {
                                    marquee.setVisibility(View.VISIBLE);
                                }
                                marquee.setText(jsonObject1.getJSONObject("data").getString("homeline"));
                                // A marquee-ellipsized `TextView` scrolls only while selected, so
                                // selection is set again after the text changes.
                                marquee.setSelected(true);

                                // Prefixes the raw wallet string with the rupee sign, so "250" is
                                // shown as "₹ 250".
                                wallet.setText("₹ "+jsonObject1.getJSONObject("data").getString("wallet"));
                                is_gateway=jsonObject1.getJSONObject("data").getString("is_gateway");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                            Toast.makeText(MainActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            // Same status handling as the market request, except that a missing HTTP reply reports
            // a time-out, and the refresh spinner is left as it is.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Check if the error is due to an HTTP error and print the status code
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.e("HTTP Error", "Error Code: " + statusCode);
                    // Handle specific HTTP status codes
                    if (statusCode == 401) {
                        sentToLogin();
                        Toast.makeText(MainActivity.this, "Unautherized user, please login again!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();

                }

                // Dismiss the progress dialog
                progressDialog.hideDialog();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Retrieve the token from SharedPreferences
                String token = getSharedPreferences(constant.prefs, MODE_PRIVATE).getString("token", null);
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(postRequest);
    }

    /**
     * Closes the sidebar each time the screen comes back to the front, so a sidebar left open
     * before opening another screen is hidden on return.
     */
    @Override
    protected void onResume() {
        Log.d("first time","call");

        sidebar.setVisibility(View.GONE);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Recycling the market rows stops their countdowns.
        recyclerview.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Opens the link returned by `constant.getWhatsapp` in whichever app handles that URI.
     */
    private void openWhatsApp() {
        String url = constant.getWhatsapp(getApplicationContext());
        Uri uri = Uri.parse(url);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(sendIntent);
    }

    /**
     * Binds the preferences and the home views. The list area stays hidden until the first
     * successful market load, and a pull-to-refresh runs `apicall`, which also reloads home info.
     * The marquee is set to a single line with MARQUEE ellipsizing and a repeat limit of -1, which
     * makes it scroll without end.
     */
    private void initViews() {
        preferences = getSharedPreferences(prefs, MODE_PRIVATE);
        wallet = findViewById(R.id.wallet);
        winning = findViewById(R.id.winning);
        wallet1 = findViewById(R.id.wallet1);
        wallet2 = findViewById(R.id.wallet2);
        homebanner = findViewById(R.id.homebanner);
        recyclerview = findViewById(R.id.recyclerview);
        swiperefresh = findViewById(R.id.swiperefresh);
        marquee = findViewById(R.id.marquee);
        swiperefresh.setVisibility(View.GONE);
        swiperefresh.setOnRefreshListener(() -> apicall());
        marquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marquee.setMarqueeRepeatLimit(-1);
        marquee.setSingleLine(true);
        marquee.setSelected(true);
    }
}
