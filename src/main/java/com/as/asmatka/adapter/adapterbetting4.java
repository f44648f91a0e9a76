/*
 * Builds the betting grid from a list of numbers, one cell per number with an empty amount field.
 * Each cell's field carries one TextWatcher, which is replaced on every bind. After each edit, the
 * watcher sends a package-scoped broadcast with the cell's number and the field's current text. A
 * recycled cell is reset to empty without broadcasting, and the adapter itself keeps no typed
 * amounts. The three fill lists and selectedText are only stored.
 */
package com.as.asmatka.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;

import java.util.ArrayList;

/**
 * The betting grid: one cell per number with an amount field. Every edit of an amount is
 * broadcast inside this app as Intent.ACTION_MAIN with the extras "number" and "amount", which the
 * game fragment's receiver collects. Binding a cell sends nothing.
 */
public class adapterbetting4 extends RecyclerView.Adapter<adapterbetting4.ViewHolder> {
    Context context;
    /**
     * numbers drives the grid; fillnumber, fillamount and fillmarket are kept but not read by this
     * class.
     */
    ArrayList<String> numbers, fillnumber, fillamount, fillmarket;
    String selectedText;

    public adapterbetting4(Context context, ArrayList<String> numbers, ArrayList<String> fillnumber,
                           ArrayList<String> fillamount, ArrayList<String> fillmarket, String selectedText) {
        this.context = context;
        this.numbers = numbers;
        this.fillnumber = fillnumber;
        this.fillamount = fillamount;
        this.fillmarket = fillmarket;
        this.selectedText = selectedText;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.betlayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The watcher of an earlier binding is removed first, so setting the text sends nothing.
        holder.amount.removeTextChangedListener(holder.watcher);
        holder.number.setText(numbers.get(position));
        // Cleared while no watcher is attached, so a recycled cell shows an empty field and
        // nothing is broadcast for the reset.
        holder.amount.setText("");
        // A new watcher per bind captures this holder; it is stored on the holder so that the next
        // bind can remove exactly this instance.
        holder.watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The number comes from the holder's adapter position at edit time rather than the
                // bind-time position, so it follows the row the cell now shows. Emptying the field
                // sends amount "".
                context.sendBroadcast(new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName())
                        .putExtra("number", numbers.get(holder.getAdapterPosition()))
                        .putExtra("amount", s.toString()));
            }
        };
        holder.amount.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        EditText amount;
        /**
         * The watcher now attached to amount, or null before the first bind.
         */
        TextWatcher watcher;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            amount = view.findViewById(R.id.amount);
        }
    }
}
