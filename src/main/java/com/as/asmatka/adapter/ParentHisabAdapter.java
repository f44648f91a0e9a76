/*
 * Shows one row per HisabObject with its market name, order id, bet total, date and win total, and
 * nests a vertical list of that object's bet entries inside each row through a ChildHisabAdapter.
 * The context and activity are passed straight through to each child adapter, which uses them for
 * its delete requests and progress dialog.
 */
package com.as.asmatka.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.R;
import com.as.asmatka.utils.HisabObject;

import java.util.List;

public class ParentHisabAdapter extends RecyclerView.Adapter<ParentHisabAdapter.ParentViewHolder> {
    private List<HisabObject> dataList;
    AppCompatActivity activity;

    Context context;

    public ParentHisabAdapter(Context context,List<HisabObject> dataList, AppCompatActivity activity) {
        this.dataList = dataList;
        this.context = context;
        this.activity=activity;
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hisabitem_parent, parent, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentViewHolder holder, int position) {
        HisabObject dataObject = dataList.get(position);
        Log.d("test",dataObject.getMarket_name());
        holder.tvMarketName.setText(dataObject.getMarket_name());
        // The order id is trimmed before display, so it must be non-null.
        holder.tvOrderId.setText(dataObject.getMarket_order_id().trim());
        // Numeric totals are turned into text by joining them with an empty string.
        holder.tvBetAmount.setText(dataObject.getBet_amount()+"");
        holder.marketDate.setText(dataObject.getDateData());
        holder.tvWinAmount.setText(dataObject.getWin_transaction_sum_amount()+"");
        // A new child adapter is built on every bind, because a recycled holder may have shown
        // another object's entries. Each child adapter also creates its own progress dialog.
        ChildHisabAdapter transactionAdapter = new ChildHisabAdapter(context,dataObject.getDetails(),activity);
        Log.d("getContext",holder.itemView.getContext().toString());
        // The child list gets a fresh vertical LinearLayoutManager on each bind as well.
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.childRecyclerView.setAdapter(transactionAdapter);
        // With nested scrolling turned off, the inner list does not take part in nested scrolling
        // and the outer list carries the scroll.
        holder.childRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        TextView tvMarketName;
        TextView tvOrderId;
        TextView tvBetAmount;
        TextView tvWinAmount;
        TextView marketDate;
        RecyclerView childRecyclerView;

        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarketName = itemView.findViewById(R.id.tvMarketName);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvBetAmount = itemView.findViewById(R.id.BetAmount);
            tvWinAmount = itemView.findViewById(R.id.WinAmount);
            marketDate = itemView.findViewById(R.id.marketDate);
            childRecyclerView = itemView.findViewById(R.id.childRecyclerView);
        }
    }
}
