/*
 * Lists markets from parallel lists of name, type, open time and close time. Each row gets a
 * button that opens PlayScreen for that market, or, once today's close time has passed, shows
 * "Closed" and only toasts. The check joins today's date with the row's close time and compares
 * the result with the current time at bind. Holders are marked non-recyclable, so a bound holder
 * is not handed to another position from the pool.
 */
package com.as.asmatka.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;
import com.as.asmatka.ui.PlayScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class adapter_market extends RecyclerView.Adapter<adapter_market.ViewHolder> {
    Context context;
    String game;
    /**
     * name, type, time and close_time are read at the same index, so each needs at least as many
     * entries as time, which sets the row count.
     */
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> type = new ArrayList<>();
    private ArrayList<String> time = new ArrayList<>();
    private ArrayList<String> close_time = new ArrayList<>();

    public adapter_market(Context context, String game, ArrayList<String> name, ArrayList<String> type, ArrayList<String> time, ArrayList<String> close_time) {
        this.context = context;
        this.game = game;
        this.name = name;
        this.type = type;
        this.time = time;
        this.close_time = close_time;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Get the display metrics (density)
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // Convert 25dp and 15dp to pixels
        int sidePadding = (int) ((25 * density) + 0.5f);
        // Rounded to the nearest pixel: at density 2.0, 25dp gives (int)(50 + 0.5) = 50 px for the
        // sides and 15dp gives 30 px for top and bottom.
        int TopPadding = (int) ((15 * density) + 0.5f);


        holder.name.setText(name.get(position));


        holder.time.setText(time.get(position));


        // Default listener, with FLAG_ACTIVITY_NEW_TASK. Both branches below replace it, so it
        // stays only when the close time fails to parse.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PlayScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("market", name.get(position)).putExtra("type", type.get(position)));

            }
        });


        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        // Today's date in dd-MMM-yyyy form, joined below with the row's close time.
        String formattedDate = df.format(c);


        // The close time must match hh:mm aa, such as "03:30 PM", giving today at that time. A
        // string that does not match throws ParseException, which is caught below; the button then
        // keeps its layout text and the default listener.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
        Date date = null;
        try {
            date = dateFormat.parse(formattedDate + " " + close_time.get(position));
            Log.e("Market - ", name.get(position) + " - " + date.getTime() + "<" + Calendar.getInstance().getTime().getTime());
            // A close moment earlier than now marks the market closed, while an equal or later one
            // keeps it playable.
            if (date.getTime() < Calendar.getInstance().getTime().getTime()) {
                holder.play.setText("Closed");
                holder.play.setBackground(holder.itemView.getResources().getDrawable(R.drawable.red_button));
                holder.play.setPadding(sidePadding,TopPadding,sidePadding,TopPadding);
                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "Market Already Closed", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                holder.play.setText("Play");
                holder.play.setBackground(holder.itemView.getResources().getDrawable(R.drawable.green_button));
                holder.play.setPadding(sidePadding,TopPadding,sidePadding,TopPadding);
                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener starts PlayScreen without FLAG_ACTIVITY_NEW_TASK, unlike
                        // the default one.
                        context.startActivity(new Intent(context, PlayScreen.class).putExtra("market", name.get(position)).putExtra("type", type.get(position)));
                    }
                });
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Keeps this holder's button text, background and listener from being reused for another
        // market.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return time.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView play;


        public ViewHolder(View view) {
            super(view);
            play = view.findViewById(R.id.play);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
        }
    }
}
