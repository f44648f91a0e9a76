/*
 * Binds a list of bet entries (HisabChildData) to rows showing bet number and amount, win amount,
 * and market type, game and transaction, and lets a tap on a row's icon ask the server to delete
 * that bet. A tap first checks the entry's open and close bet statuses and calls apicall only when
 * they allow it. apicall shows the progress dialog and queues the request. A response with a true
 * "status" recreates the hosting activity, and errors are reported with a toast.
 */
package com.as.asmatka.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.as.asmatka.R;
import com.as.asmatka.utils.HisabChildData;
import com.as.asmatka.utils.ViewDialog;
import com.as.asmatka.utils.constant;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildHisabAdapter extends RecyclerView.Adapter<ChildHisabAdapter.TransactionViewHolder> {
    /**
     * Used for toasts, resources, shared preferences and the request queue. On a successful delete
     * it is cast to Activity to recreate the screen, so in that case it must be an Activity.
     */
    Context context;
    AppCompatActivity _activity;
    private List<HisabChildData> transactionDetails;
    /**
     * One dialog per adapter, shown when a delete starts and hidden again on the response or on
     * the error.
     */
    ViewDialog progressDialog;

    public ChildHisabAdapter(Context context, List<HisabChildData> transactionDetails, AppCompatActivity _activity) {
        this.context =  context;
        this.transactionDetails = transactionDetails;
        this._activity = _activity;

        // transactionDetails must not be null, since size() is called here, at every bind and in
        // getItemCount.
        Log.d("array length",""+transactionDetails.size());
        this.progressDialog= new ViewDialog(_activity);
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hisabitem_child, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        HisabChildData transaction = transactionDetails.get(position);
        // The bar shows on the last row only; a recycled holder hides it again.
        if (transactionDetails.size() - 1 == position) {
            holder.bar.setVisibility(View.VISIBLE);
        } else {
            holder.bar.setVisibility(View.GONE);
        }
        // The listener captures this bind's entry and position, so a tap acts on the bet that was
        // shown when the row was bound.
        holder.sn_id.setOnClickListener(v->{
            Log.d("bet status",""+transaction.GetcloseBetstaus()+" market"+transaction.getBet_type()+" postion "+position);
            // An OPEN bet needs open status 1, and any entry that gets past this, OPEN bets
            // included, also needs close status 1. So an OPEN bet with open status 1 and close
            // status 0 gets the Close/Jodi message. A non-OPEN bet is judged on its close status
            // alone.
            if(transaction.GetOpenBetstaus() != 1 && transaction.getBet_type().equalsIgnoreCase("OPEN")){
                Toast.makeText(context,"Open Bet Market is closed",Toast.LENGTH_SHORT).show();
            }
            else if (transaction.GetcloseBetstaus() != 1) {
                Toast.makeText(context,"Close/Jodi Bet Market is closed",Toast.LENGTH_SHORT).show();
            }else{
                apicall(transaction.GetBetID());
            }
        });
        // Bet number first, then amount, separated by " / ".
        holder.bet_amt.setText(transaction.getBet_number() +" / "+transaction.getBet_amount());
        holder.win_id.setText(transaction.getWin_amount()+"");
        // Type and game are upper-cased on one line, with the transaction text on the next; both
        // type and game must be non-null here.
        holder.market_id.setText(transaction.getBet_type().toUpperCase()+"/"+transaction.getBet_game().toUpperCase()+"\n"+transaction.getBet_transaction());
    }

    /**
     * Sends a GET to the delete endpoint with the bet id as the "id" query parameter, on the app's
     * one request queue.
     */
    private void apicall(int id) {
        RequestQueue requestQueue = constant.requestQueue(context);
        // Shown before the request is queued. Both the success and error listeners hide it, so it
        // stays up until Volley answers.
        this.progressDialog.showDialog();
        StringRequest postRequest = new StringRequest(Request.Method.GET, constant.prefix+context.getString(R.string.betdelete)+"?id="+id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before parsing, so a body that fails to parse still leaves no
                        // dialog on screen.
                        progressDialog.hideDialog();
                        Log.d("response ;;;;;;;;;;;;------------;;;;;;", response);
                        try {
                            JSONObject jo = new JSONObject(response);
                            // A body that is not JSON, or that lacks a boolean "status", goes to
                            // the catch below, which says so. A false status only hides the dialog.
                            if (jo.getBoolean("status")){
                               ((Activity) context).recreate();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();

                        // Check if there is a network response
                        if (error.networkResponse != null) {
                            // networkResponse is present only when an HTTP response came back;
                            // without one the failure is reported as a connection problem.
                            int statusCode = error.networkResponse.statusCode;
                            Log.e("HTTP Error", "Error Code: " + statusCode);

                            // A 401 gets its own message, and every other status code gets the
                            // generic one.
                            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                // Handle unauthorized error (HTTP 401)
                                Toast.makeText(context, "Unautherized user, please login again!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();

                        }

                        // Hidden after the toast, on every error path.
                        progressDialog.hideDialog();

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Add the authentication header
                Map<String, String> headers = new HashMap<>();
                // Read at send time from the app's private preferences under "token". When no
                // token is stored, the request goes out with no Authorization header.
                String token = context.getSharedPreferences(constant.prefs, Context.MODE_PRIVATE).getString("token", null);
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };

        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return transactionDetails.size();
    }

    /**
     * Holds the row views, looked up once per inflated row. sn_id is the tap target for deletion
     * and bar is the last-row marker.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView bet_amt ;
        TextView win_id;
        TextView market_id;
        ImageView sn_id;
        ImageView bar;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            sn_id = itemView.findViewById(R.id.sn_id);
            bet_amt = itemView.findViewById(R.id.bet_amt);
            win_id = itemView.findViewById(R.id.win_id);
            market_id = itemView.findViewById(R.id.market_id);
            bar = itemView.findViewById(R.id.bar);
        }
    }
}
