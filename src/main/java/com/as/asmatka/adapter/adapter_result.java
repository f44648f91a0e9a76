/*
 * Shows market results with their open and close times in AM/PM form, a play button, and a live
 * countdown to the close of betting. All data arrives as parallel lists indexed by position. The
 * remaining open and close times are in seconds and count from when the adapter was built, so
 * binds and taps subtract the seconds passed since then. Each holder owns at most one
 * CountDownTimer, which is cancelled before a rebind starts a new one and when the row is
 * recycled.
 */
package com.as.asmatka.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;
import com.as.asmatka.ui.PlayScreen;

import java.util.ArrayList;
import java.util.Locale;

public class adapter_result extends RecyclerView.Adapter<adapter_result.ViewHolder> {
    Context context;
    /**
     * Every list is read at the same position. result sets the row count, so each other list needs
     * at least that many entries.
     */
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> result = new ArrayList<>();
    ArrayList<String> typeN = new ArrayList<>(0);
    ArrayList<String> is_open = new ArrayList<>(0);
    ArrayList<String> open_time = new ArrayList<>(0);
    ArrayList<String> close_time = new ArrayList<>(0);
    ArrayList<String> market_order_id = new ArrayList<>(0);
    ArrayList<Integer> is_close = new ArrayList<>(0);

    ArrayList<Integer> market_close = new ArrayList<>(0);

    ArrayList<Integer> isBetOpenEnd = new ArrayList<>(0);
    ArrayList<Integer> isBetCloseEnd = new ArrayList<>(0);

    ArrayList<Integer> remainingCloseTime = new ArrayList<>(0);
    ArrayList<Integer> remainingOpenTime = new ArrayList<>(0);

    private ArrayList<String> open_av = new ArrayList<>();
    // When the remaining times arrived: a later bind counts down only what is left of them.
    private final long receivedAt = SystemClock.elapsedRealtime();

    /**
     * The lists are kept as given, not copied, so changes made to them later show on the next
     * bind.
     */
    public adapter_result(Context context, ArrayList<String> name, ArrayList<String> result, ArrayList<String> is_open, ArrayList<String> open_time, ArrayList<String> close_time, ArrayList<Integer> is_close_av, ArrayList<String> market_orderid, ArrayList<Integer> market_close, ArrayList<String> typeN, ArrayList<Integer> isBetOpenEnd, ArrayList<Integer> isBetCloseEnd, ArrayList<Integer> remainingCloseTime, ArrayList<Integer> remainingOpenTime) {
        this.context = context;
        this.name = name;
        this.result = result;
        this.is_open = is_open;
        this.open_time = open_time;
        this.close_time = close_time;
        this.is_close = is_close_av;
        this.market_order_id = market_orderid;
        this.market_close = market_close;
        this.typeN = typeN;
        this.isBetCloseEnd = isBetCloseEnd;
        this.isBetOpenEnd = isBetOpenEnd;
        this.remainingCloseTime = remainingCloseTime;
        this.remainingOpenTime = remainingOpenTime;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_layout, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(name.get(position));
        holder.result.setText(result.get(position));

        String Open_t = "";
        // The suffix comes from the hour field, and an afternoon hour is given in 12-hour form:
        // "09:15" shows "09:15 AM" and "14:30" shows "02:30 PM". A non-numeric hour throws here,
        // before the try block.
        if (Integer.parseInt(open_time.get(position).split(":")[0]) < 12) {
            Open_t = open_time.get(position) + " AM";
        } else {
            Open_t = twelveHour(open_time.get(position)) + " PM";
        }

        // Same rule as for the open time: a close time of "12:00" goes to the PM branch and stays
        // "12:00 PM", while "00:15" stays "00:15 AM".
        String[] close_time_ar = close_time.get(position).split(":");
        String close_t = "";
        if (Integer.parseInt(close_time_ar[0]) < 12) {
            close_t = close_time.get(position) + " AM";
        } else {
            close_t = twelveHour(close_time.get(position)) + " PM";
        }

        holder.time.setText("Open : " + Open_t + "            Close : " + close_t);

        // Any exception from here on, such as a list shorter than result, is printed and stops the
        // rest of this row's setup.
        try {
            // An isBetCloseEnd of 0 means betting has ended, so the row shows the complete image
            // and a tap only toasts.
            if (isBetCloseEnd.get(position) == 0) {
                holder.play_game.setBackground(holder.itemView.getResources().getDrawable(R.drawable.complete));
                holder.play_game.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("Close market_order_id ", market_order_id.get(position));
                        Toast.makeText(context, "Market Already Closed", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                holder.play_game.setBackground(holder.itemView.getResources().getDrawable(R.drawable.playnow));
                holder.play_game.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("Open market_order_id ", market_order_id.get(position));
                        // The seconds left are worked out at tap time and never go below 0: with
                        // 600 s remaining and 45 s since the list arrived, 555 is sent.
                        context.startActivity(new Intent(context, PlayScreen.class).putExtra("market", name.get(position)).putExtra("type", typeN.get(position)).putExtra("is_open", is_open.get(position).toString()).putExtra("is_close", is_close.get(position).toString()).putExtra("market_order_id", market_order_id.get(position)).putExtra("close_timing", close_time.get(position)).putExtra("open_bet_time", (int) Math.max(0, remainingOpenTime.get(position) - elapsedSeconds())).putExtra("close_bet_time", (int) Math.max(0, remainingCloseTime.get(position) - elapsedSeconds())));
                    }
                });
            }

            // Cancel a timer left from an earlier binding of this holder
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }

            // Only a value of exactly 1 runs the countdown. Any other non-zero value still gets
            // the play button but shows a red "00:00".
            if (isBetCloseEnd.get(position) == 1) {

                // Calculate milliseconds and set up the timer
                long totalMilliseconds = (remainingCloseTime.get(position) - elapsedSeconds()) * 1000L; // Convert seconds to milliseconds
                // remainingCloseTime is in seconds, less those passed since the list arrived: 3725 s
                // becomes 3,725,000 ms, ticking once per second.
                CountDownTimer newCountDownTimer = new CountDownTimer(totalMilliseconds, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Split into parts: 3725 s gives 1 h, 2 m and 5 s, shown as "01h:02m:05s".
                        // Under an hour, 125 s shows as "02m:05s".
                        long totalSeconds = millisUntilFinished / 1000;
                        long hours = totalSeconds / 3600;
                        long minutes = (totalSeconds % 3600) / 60;
                        long seconds = totalSeconds % 60;

                        String timeText;
                        if (hours > 0) {
                            timeText = String.format(Locale.getDefault(), "%02dh:%02dm:%02ds", hours, minutes, seconds);
                        } else {
                            timeText = String.format(Locale.getDefault(), "%02dm:%02ds", minutes, seconds);
                        }
                        holder.remaning.setText(timeText);
                        holder.remaning.setTextColor(Color.GREEN);

                    }

                    @Override
                    public void onFinish() {
                        // Also reached at once when the total is zero or negative, because start()
                        // then calls onFinish directly.
                        holder.remaning.setText("00:00");
                        holder.remaning.setTextColor(Color.RED);

                    }
                };

                // Start the timer
                newCountDownTimer.start();
                // Kept on the holder so the next bind or onViewRecycled can cancel it. Without
                // that, an old timer would keep writing into a row that now shows another market.
                holder.countDownTimer = newCountDownTimer;

            } else {
                holder.remaning.setText("00:00");
                holder.remaning.setTextColor(Color.RED);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    // A row that leaves the screen, or a list that is replaced or torn down, stops its countdown.
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    /** Whole seconds since the remaining times arrived. */
    private long elapsedSeconds() {
        // Integer division drops partial seconds, so 2,999 ms counts as 2 s.
        return (SystemClock.elapsedRealtime() - receivedAt) / 1000;
    }

    /** "14:30" as "02:30": the hour of a 24-hour time in 12-hour form, the rest as given. */
    private static String twelveHour(String time) {
        int colon = time.indexOf(":");
        // Adding 11, taking the remainder by 12 and adding 1 maps hours 13 to 23 onto 1 to 11 and
        // leaves 12 as 12. The substring keeps the colon and everything after it.
        return String.format(Locale.getDefault(), "%02d", (Integer.parseInt(time.substring(0, colon)) + 11) % 12 + 1)
                + time.substring(colon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, time, result, remaning;

        ImageView play_game;
        /**
         * Owned by this holder; it stays null until the first countdown starts.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            result = view.findViewById(R.id.result);
            time = view.findViewById(R.id.time);
            play_game = view.findViewById(R.id.play_game);
            remaning = view.findViewById(R.id.remaning);
        }
    }
}
