/*
 * Turns a list of LoansMonth rows into RecyclerView items. onCreateViewHolder inflates
 * item_loans_month, and the ViewHolder finds its five TextViews once. onBindViewHolder then fills
 * them from the row at each position. The list is kept by reference, so changes to it show only
 * after the adapter is notified.
 */
package com.calvoza.xingacount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.bean.LoansMonth;
import com.calvoza.xingacount.utils.LoanCalculator;

import java.util.List;

/**
 * Rows of a loan schedule: month, payment, principal, interest and what is left owing.
 */
public class LoansMonthAdapter extends RecyclerView.Adapter<LoansMonthAdapter.ViewHolder> {
    /**
     * Held as given, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    private final List<LoansMonth> list;
    private final Context context;

    public LoansMonthAdapter(List<LoansMonth> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loans_month, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoansMonth item = list.get(position);
        // The month number is shown as a plain integer, while the four amounts go through
        // LoanCalculator.format.
        holder.tvMonth.setText(String.valueOf(item.getMonth()));
        holder.tvMoney.setText(LoanCalculator.format(item.getMoney()));
        holder.tvPrincipal.setText(LoanCalculator.format(item.getPrincipal()));
        holder.tvInterest.setText(LoanCalculator.format(item.getInterest()));
        holder.tvRemain.setText(LoanCalculator.format(item.getRemain()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        TextView tvMoney;
        TextView tvPrincipal;
        TextView tvInterest;
        TextView tvRemain;

        /**
         * Looks the views up once per inflated row, so rebinding a recycled row needs no
         * findViewById.
         */
        ViewHolder(View view) {
            super(view);
            tvMonth = view.findViewById(R.id.tv_lm_month);
            tvMoney = view.findViewById(R.id.tv_lm_money);
            tvPrincipal = view.findViewById(R.id.tv_lm_principal);
            tvInterest = view.findViewById(R.id.tv_lm_interest);
            tvRemain = view.findViewById(R.id.tv_lm_remain);
        }
    }
}
