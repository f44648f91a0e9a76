/*
 * Shows the bets already added to a game as a list, one row per index of three parallel string
 * lists holding number, amount and session. The adapter keeps references to the lists the caller
 * passed rather than copies, so the owner can add to them and then notify the adapter. The row
 * count follows fillnumber alone.
 */
package com.as.asmatka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;

import java.util.ArrayList;

/**
 * The bets added so far in a game: one row per index of the parallel lists, showing number, amount
 * and session.
 */
public class AdapterSingleGames extends RecyclerView.Adapter<AdapterSingleGames.ViewHolder> {
    Context context;
    String game;
    /**
     * Parallel lists: index i of each list describes the same bet.
     */
    ArrayList<String> fillnumber, fillamount, fillmarket;

    public AdapterSingleGames(Context context, ArrayList<String> fillnumber, ArrayList<String> fillamount,
                              ArrayList<String> fillmarket, String game) {
        this.context = context;
        this.fillnumber = fillnumber;
        this.fillamount = fillamount;
        this.fillmarket = fillmarket;
        this.game = game;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_bets, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position runs up to fillnumber.size() - 1, so fillamount and fillmarket need at least
        // that many entries, or get throws IndexOutOfBoundsException.
        holder.number.setText(fillnumber.get(position));
        holder.amount.setText(fillamount.get(position));
        holder.type.setText(fillmarket.get(position));
    }

    @Override
    public int getItemCount() {
        // Only fillnumber sets the count: with 3 numbers and 3 amounts the list shows 3 rows.
        return fillnumber.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, amount, type;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            amount = view.findViewById(R.id.amount);
            type = view.findViewById(R.id.type);
        }
    }
}
