/*
 * Shows a list of played bets from six parallel string lists, one row per index: the date, a
 * "market / type / GAME" line and a "number / amount" line.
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

public class adapter_my_games extends RecyclerView.Adapter<adapter_my_games.ViewHolder> {

    /**
     * All six lists are read at the same position, so each needs at least as many entries as date,
     * which sets the row count.
     */
    ArrayList<String> market = new ArrayList<>();
    ArrayList<String> amount = new ArrayList<>();
    ArrayList<String> date = new ArrayList<>();
    ArrayList<String> bet_number = new ArrayList<>();
    ArrayList<String> bet_type = new ArrayList<>();
    ArrayList<String> bet_game = new ArrayList<>();
    Context context;

    public adapter_my_games(Context context, ArrayList<String> amount, ArrayList<String> date, ArrayList<String> market,
                            ArrayList<String> bet_number, ArrayList<String> bet_type, ArrayList<String> bet_game) {
        this.context = context;
        this.market = market;
        this.amount = amount;
        this.date = date;
        this.bet_game = bet_game;
        this.bet_number = bet_number;
        this.bet_type = bet_type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.played_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.date.setText(date.get(position));
        // Only the game is upper-cased; market and type are shown as given.
        holder.bazar.setText(market.get(position) + " / " + bet_type.get(position) + " / " + bet_game.get(position).toUpperCase());

        // Bet number first, then amount, separated by " / ".
        holder.amount.setText(bet_number.get(position) + " / " + amount.get(position));
    }

    @Override
    public int getItemCount() { return date.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * bazar shows the market line and amount shows the number/amount line. All four views are
         * looked up once per inflated row.
         */
        TextView date, bazar, amount;
        RecyclerView bet;

        public ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            bazar = view.findViewById(R.id.market);
            amount = view.findViewById(R.id.total);
            bet = view.findViewById(R.id.bets);
        }
    }
}
