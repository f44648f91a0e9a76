/*
 * Builds the single-number bet screen: a session radio group (open or close), a one-entry session
 * spinner, a two-column grid of numbers and an Add box for typed numbers. Each path collects bets
 * into three parallel lists, fillnumber, fillamount and fillmarket, that stay aligned by index.
 * Number and amount pairs arriving as app-internal ACTION_MAIN broadcasts update those lists
 * through mReceiver, and Add appends rows and shows them in a one-column list. Submit checks each
 * amount and the stored wallet balance, joins each list into a comma-separated string, and
 * apicall() posts them together with the market fields read from GamePlay. A successful reply
 * clears the three lists, and a 401 reply sends the user to login.
 */
package com.as.asmatka.fragment;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.as.asmatka.R;
import com.as.asmatka.adapter.AdapterSingleGames;
import com.as.asmatka.adapter.adapterbetting4;
import com.as.asmatka.ui.GamePlay;
import com.as.asmatka.ui.login;
import com.as.asmatka.utils.ViewDialog;
import com.as.asmatka.utils.constant;
import com.as.asmatka.utils.latobold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleGame extends Fragment {
    /**
     * Holds at most one entry, "OPEN" or "CLOSE", chosen from GamePlay's flags; its selected item
     * is the session label given to rows that come in by broadcast.
     */
    private Spinner type;
    private AutoCompleteTextView number;
    RadioButton selectedRadioButton, open_radio, close_radio;
    String types;
    EditText multiinput, mul_amount;
    String open_av = "0";
    /**
     * numb, amou and the types field hold the comma-joined lists built in Submit; getParams reads
     * them when the request body is built.
     */
    String numb;
    String market_order_id;
    SharedPreferences prefs;
    String market;
    String game;
    String amou;
    String url;

    private EditText amount;
    RelativeLayout error;
    private latobold add, submit;
    private EditText totalamount;
    private RecyclerView recyclerview, recyclerview2, numbersView;
    /**
     * Replaced by constant.single() in onCreateView; the same list feeds the autocomplete box and
     * the grid adapter.
     */
    ArrayList<String> numbers = new ArrayList<>();
    /**
     * Reset to 0 on every Submit before the amounts are summed.
     */
    int total = 0;
    // The grid's rows and the added rows share these lists, so Submit checks and sends both.
    ArrayList<String> fillnumber = new ArrayList<>();
    /**
     * Index i in fillnumber, fillamount and fillmarket describes one bet, so each path that adds
     * or removes a row changes all three together; fillmarket holds the session label, or "" for
     * the jodi game.
     */
    ArrayList<String> fillamount = new ArrayList<>();
    ArrayList<String> fillmarket = new ArrayList<>();
    adapterbetting4 adapterbetting;
    RadioGroup radioGroup;
    ArrayList<String> list;
    /**
     * Kept as a field so onDestroyView can hide a dialog that is still showing.
     */
    ViewDialog progressDialog;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it lives exactly as long as
     * the view.
     */
    BroadcastReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_single_game, container, false);
        initViews(view);
        open_av = GamePlay.is_open;
        // Endpoint for placing bets, built from the shared prefix and a string resource.
        url = constant.prefix + getString(R.string.bet);
        prefs = getActivity().getSharedPreferences(constant.prefs, MODE_PRIVATE);
        game = "single";
        market = GamePlay.market;
        numbers = constant.single();
        market_order_id = GamePlay.market_order_id;
        ArrayAdapter<String> bondsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_2, numbers);
        number.setAdapter(bondsArrayAdapter);

        ArrayList<String> typeof = new ArrayList();

        // Add reads this button's text as the session label for new rows; the listener below
        // replaces it on each change.
        selectedRadioButton = view.findViewById(radioGroup.getCheckedRadioButtonId());

        // On each change a new adapterbetting4 is built over the same three lists with the new
        // label, so bets already entered survive the switch; the activity's countdown is restarted
        // with false for "Close" and true for any other label.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != -1) {
                Log.d("sss", "" + checkedId);
                selectedRadioButton = view.findViewById(checkedId);

                // Update the adapter and notify changes

                String selectedText = selectedRadioButton.getText().toString();
                adapterbetting = new adapterbetting4(getActivity(), numbers, fillnumber, fillamount, fillmarket, selectedText);
                recyclerview2.setAdapter(adapterbetting);
                adapterbetting.notifyDataSetChanged();
                Log.d("selectedText", selectedText);

                // Get the activity instance
                GamePlay gamePlayActivity = (GamePlay) getActivity();

                if (gamePlayActivity != null) {// Ensure it's not null
                    // The comparison ignores case, so "Close" and "CLOSE" both start the close
                    // countdown.
                    if (selectedText.equalsIgnoreCase("Close")) {
                        gamePlayActivity.startCountdownTimer(false); // Call method for Close
                    } else {
                        gamePlayActivity.startCountdownTimer(true); // Call method for other cases
                    }
                }
            }
        });


        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Log.d("tagee ", GamePlay.is_open);
        Log.d("tagee ", GamePlay.is_close);

        // An open flag of "1" wins over the close flag. In the close case the open radio is
        // disabled and the close radio checked, which also fires the group listener above, because
        // that listener is already set.
        if (GamePlay.is_open.equals("1")) {
            typeof.add("OPEN");
            GamePlay gamePlayActivity = (GamePlay) getActivity();
            if (gamePlayActivity != null) {
                gamePlayActivity.startCountdownTimer(true); // Call method for Open
            }
        } else if (GamePlay.is_close.equals("1")) {
                    typeof.add("CLOSE");
             open_radio.setChecked(false);
             open_radio.setEnabled(false);
             close_radio.setChecked(true);

            GamePlay gamePlayActivity = (GamePlay) getActivity();

            if (gamePlayActivity != null) {

                gamePlayActivity.startCountdownTimer(false); // Call method for Close

            }

        }

        // Because typeof has at most one entry, the spinner's selected item is that entry.
        ArrayAdapter<String> bondsArrayAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_2, typeof);

        type.setAdapter(bondsArrayAdapter1);

        // The first grid adapter takes its label from the spinner's single entry.
        adapterbetting = new adapterbetting4(getActivity(), numbers, fillnumber, fillamount, fillmarket, type.getSelectedItem().toString());
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An amount of "0" or "" removes the number's row from the three fill lists, if
                // it has one.
                if (intent.getStringExtra("amount").equals("0") || intent.getStringExtra("amount").equals("")) {
                    if (!fillnumber.contains(intent.getStringExtra("number"))) return;

                    // Amount and market are removed by index while the number is still in
                    // fillnumber. Removing the number first would make indexOf return a different
                    // index or -1.
                    fillamount.remove(fillnumber.indexOf(intent.getStringExtra("number")));
                    fillmarket.remove(fillnumber.indexOf(intent.getStringExtra("number")));
                    fillnumber.remove(intent.getStringExtra("number"));
                } else {
                    // For a number already present, the first row is overwritten when its label
                    // matches the spinner; otherwise find(..., 2, ...) looks for a second row of
                    // that number, which is updated if found, or else a new row is appended.
                    // Example: fillnumber [5, 7, 5] with labels [OPEN, OPEN, CLOSE] and spinner
                    // CLOSE: indexOf gives 0 (OPEN), find gives 2, so row 2's amount is set.
                    if (fillnumber.contains(intent.getStringExtra("number"))) {

                        int num = fillnumber.indexOf(intent.getStringExtra("number"));
                        if (fillmarket.get(num).equals(type.getSelectedItem().toString())) {

                            fillamount.set(num, intent.getStringExtra("amount"));
                        } else {
                            num = find(fillnumber, 2, intent.getStringExtra("number"));
                            if (num == -1) {


                                fillnumber.add(intent.getStringExtra("number"));
                                fillamount.add(intent.getStringExtra("amount"));
                                // game is set to "single" in onCreateView, so here the spinner's
                                // label is what gets stored.
                                if (game.equals("jodi")) {
                                    fillmarket.add("");
                                } else {
                                    fillmarket.add(type.getSelectedItem().toString());
                                }

                            } else {
                                fillamount.set(num, intent.getStringExtra("amount"));
                            }
                        }
                    } else {

                        // A number not yet present becomes a new row at the end of all three
                        // lists.
                        fillnumber.add(intent.getStringExtra("number"));
                        fillamount.add(intent.getStringExtra("amount"));
                        if (game.equals("jodi")) {
                            fillmarket.add("");
                        } else {
                            fillmarket.add(type.getSelectedItem().toString());
                        }
                    }
                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within this app. It is
        // unregistered with the view in onDestroyView().
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        ContextCompat.registerReceiver(getActivity(), mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Two columns for the number grid; recyclerview gets its own one-column manager on each
        // Add.
        recyclerview2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview2.setAdapter(adapterbetting);
        adapterbetting.notifyDataSetChanged();
        amount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // A typed value larger than constant.max_single is replaced by that limit. The
                // setText call runs this watcher again, and that second pass finds the value in
                // range and leaves it alone.
                if (!s.toString().isEmpty() && s != null) {
                    if (Integer.parseInt(s.toString()) > constant.max_single) {
                        amount.setText("" + constant.max_single);
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("multi Length",""+multiinput.getText().length());
                Log.d("multi Amount",""+mul_amount.getText().length());
                // Both the number text and the amount text must be non-empty before anything is
                // added.
                if (multiinput.getText().length() != 0 && !(multiinput.getText().length() <= 0) && mul_amount.getText().length() != 0&&!(mul_amount.getText().length() <= 0)) {
                    // Text of two or more characters is split on runs of commas, hyphens, dots and
                    // whitespace, so "1, 2-3" gives ["1", "2", "3"]. Every piece must be in
                    // constant.single() before any row is added, so one bad piece adds nothing.
                    if (multiinput.length() > 1) {

                        String[] multivalues = multiinput.getText().toString().split("[,\\-\\.\\s]+");
                        ArrayList<String> numberw = constant.single();
                        for (String number : multivalues) {

                            if (!numberw.contains(number.trim())) {
                                showErrorDialog("Invalid number: " + number+" Please enter Valid number !");
                                return;
                            }
                        }
                        // Each piece becomes its own row with the same amount and the current
                        // radio label in upper case.
                        for (String number : multivalues) {
                            fillamount.add(mul_amount.getText().toString());
                            fillmarket.add(selectedRadioButton.getText().toString().toUpperCase());
                            fillnumber.add(number);
                        }

                    } else {
                        Log.d("awdgjambnmdamdjkasbm,dbamdd","asbdhjasmdbmabdbqd"+selectedRadioButton.getText().toString()+"");
                        // A one-character entry is added as one row, taken as typed.
                        fillnumber.add(multiinput.getText().toString());
                        fillamount.add(mul_amount.getText().toString());
                        fillmarket.add(selectedRadioButton.getText().toString().toUpperCase());

                        Log.d("awdgjambnmdamdjkasbm,dbamdd","***********************************"+selectedRadioButton.getText().toString()+"");
                    }

                    // The adapter is rebuilt over the shared lists on each Add, so rows that came
                    // in by broadcast are listed here too.
                    AdapterSingleGames rc = new AdapterSingleGames(getActivity(), fillnumber, fillamount, fillmarket, game);
                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    recyclerview.setAdapter(rc);

                    // Inputs are cleared only after the rows were added.
                    multiinput.setText("");
                    mul_amount.setText("");


                }else {
                    Toast.makeText(getActivity(),"Please enter number and amount",Toast.LENGTH_SHORT).show();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every amount must parse as an integer of at least 10 before anything is sent.
                // The first failing row stops the submit. total is the sum of the rows' amounts.
                total = 0;
                // Example: amounts ["20", "50"] give total 70; with ["20", "5"] the loop stops at
                // the second row and nothing is sent.
                for (int i = 0; i < fillamount.size(); i++) {
                    total += Integer.parseInt(fillamount.get(i));
                    if (Integer.parseInt(fillamount.get(i)) < 10) {
                        Toast.makeText(getActivity(), "Minimum bet amount is 10 INR", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // With no rows, Submit only shows a toast.
                if (fillnumber.size() > 0) {
                    // The wallet string stored in preferences is parsed as an int and must be at
                    // least the total; for example, a wallet of "100" lets a total of 70 through.
                    if (total <= Integer.parseInt(prefs.getString("wallet", null))) {
                        numb = "";
                        amou = "";
                        types = "";
                        // Joining keeps positions aligned across the three strings: numbers [1, 2]
                        // with amounts [20, 50] give "1,2" and "20,50".
                        numb = TextUtils.join(",", fillnumber);
                        amou = TextUtils.join(",", fillamount);
                        types = TextUtils.join(",", fillmarket);
                        Log.d("types", types);
                        apicall();

                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
                        builder1.setCancelable(true);

                        builder1.setNegativeButton(
                                "Close",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }

                } else {
                    Toast.makeText(getActivity(), "Please place a bet first", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    // A bet's progress dialog goes with the screen; its answer then only shows a message.
    @Override
    public void onDestroyView() {
        // Matches the registration made against the same activity in onCreateView.
        requireActivity().unregisterReceiver(mReceiver);
        if (progressDialog != null) progressDialog.hideDialog();
        super.onDestroyView();
    }

    /**
     * Shows a custom error dialog with a transparent window background, closed by tapping its
     * icon; it returns without showing anything when the fragment has no activity.
     */
    private void showErrorDialog(String message) {
        Activity activity = getActivity();
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.layout_error_dialog, null);
        builder.setView(dialogView);

        TextView titleTextView = dialogView.findViewById(R.id.textTitle);
        TextView messageTextView = dialogView.findViewById(R.id.textMessage);
        ImageView imageIcon = dialogView.findViewById(R.id.imageIcon);
        imageIcon.setImageResource(R.drawable.x_shape);

        if (titleTextView != null) titleTextView.setText("Message");
        if (messageTextView != null) messageTextView.setText(message);

        final AlertDialog alertDialog = builder.create();

        if (imageIcon != null) {
            imageIcon.setOnClickListener(view -> alertDialog.dismiss());
        }

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    /**
     * Returns the list index of the index-th match of to_find, counting matches from 1, or -1 when
     * there are fewer matches. Example: for [3, 4, 3], index 2 and "3" give 2, and index 3 gives
     * -1; an index of 0 or less always gives -1.
     */
    public static int find(final ArrayList<String> arr, int index,
                           String to_find) {
        int count = 0;
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).equals(to_find)) {
                count++;
                if (count == index) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void apicall() {

        // The dialog is shown before the request is queued, and each reply path hides it again.
        progressDialog = new ViewDialog((AppCompatActivity) getActivity());
        progressDialog.showDialog();
        // The answer may come after the user has left this screen, so messages use the app's context.
        Context context = getActivity().getApplicationContext();
        RequestQueue requestQueue;
// Instantiate the request queue
        requestQueue = constant.requestQueue(getActivity());

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response of bet api", response);
                progressDialog.hideDialog();


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When status is true the three lists are cleared and the Add list's adapter
                    // is told to redraw; when it is false the lists are kept, so the user can send
                    // them again.
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        fillamount.clear();
                        fillmarket.clear();
                        fillnumber.clear();
                        if (recyclerview.getAdapter() != null) {
                            recyclerview.getAdapter().notifyDataSetChanged();
                        }
                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or one that lacks a status or message field,
                    // ends here with a generic toast.
                    e.printStackTrace();
                    progressDialog.hideDialog();
                    Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                // Volley leaves networkResponse null when no HTTP reply arrived, which this code
                // reports as a connection problem.
                if (error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    Log.e("HTTP Error", "Error Code: " + statusCode);

                    // Send unauthorized users back to login
                    if (statusCode == 401) {
                        // sentToLogin uses getActivity(), so it only runs while the fragment is
                        // still attached; the toast uses the application context and shows either
                        // way.
                        if (getActivity() != null) sentToLogin();
                        Toast.makeText(context, "Unautherized user, please login again!", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();

                }

                progressDialog.hideDialog();


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so it sends whatever numb,
                // amou and types hold at that moment.
                Map<String, String> params = new HashMap<String, String>();
                Log.d("number", numb);
                Log.d("amou", amou);
                Log.d("market", market);
                Log.d("game", game);
                Log.d("types", types);
                Log.d("market_order_id", market_order_id);
                params.put("number", numb);
                params.put("amount", amou);
                params.put("market", market);
                params.put("game", game);
                params.put("types", types);
                params.put("market_order_id", market_order_id);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The stored token is sent as a Bearer header; with no token the request goes out
                // without an Authorization header.
                Map<String, String> headers = new HashMap<>();
                SharedPreferences prefs = context.getSharedPreferences(constant.prefs, MODE_PRIVATE);
                String token = prefs.getString("token", null);
                if (token != null) {
                    // Set custom headers
                    headers.put("Authorization", "Bearer " + token);

                }
                return headers;
            }
        };
// Add the request to the RequestQueue.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs on the queue returned by constant.requestQueue.
        requestQueue.add(postRequest);
    }

    /**
     * setFlags replaces the flags added on the line before it, leaving only
     * FLAG_ACTIVITY_NEW_TASK; the current activity is then finished so back does not return to it.
     */
    void sentToLogin() {
        Intent ins = new Intent(getActivity().getApplicationContext(), login.class);
        ins.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ins.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(ins);
        getActivity().finish();
    }


    /**
     * Must run before any listener is attached in onCreateView, because every listener uses these
     * fields; long press is turned off on the two Add inputs.
     */
    private void initViews(View view) {
        type = view.findViewById(R.id.type);
        number = view.findViewById(R.id.number);
        amount = view.findViewById(R.id.amount);
        add = view.findViewById(R.id.add);
        recyclerview = view.findViewById(R.id.recyclerview);
        totalamount = view.findViewById(R.id.totalamount);
        submit = view.findViewById(R.id.submit);
        error = view.findViewById(R.id.error);
        numbersView = view.findViewById(R.id.numbers);
        recyclerview2 = view.findViewById(R.id.recyclerview2);
        open_radio = view.findViewById(R.id.open_radio);
        close_radio = view.findViewById(R.id.close_radio);
        radioGroup = view.findViewById(R.id.radioGroup);
        multiinput = view.findViewById(R.id.multiinput);
        mul_amount = view.findViewById(R.id.mul_amount);
        multiinput.setLongClickable(false);
        mul_amount.setLongClickable(false);
    }
}
