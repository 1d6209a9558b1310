/*
 * RecyclerView adapter over CategoryStat rows for the chart page. Each row shows the stat's icon
 * and name, its share as a percentage and its amount, both with two decimals.
 */
package com.calvoza.xingacount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.db.model.CategoryStat;
import com.calvoza.xingacount.utils.FileOpenUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The chart page's list: each record's category icon and name, its share of the total and its
 * amount.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final List<CategoryStat> list;
    private final Context context;

    public CategoryAdapter(List<CategoryStat> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the parent for their layout params but not attached; RecyclerView
        // attaches them itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chart_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CategoryStat stat = list.get(position);
        // The pattern 0.00 always prints two decimals and at least one integer digit; for example,
        // 3 prints 3.00 and 0.5 prints 0.50.
        DecimalFormat format = new DecimalFormat("0.00");
        holder.icon.setImageResource(FileOpenUtils.getImageResId(stat.getPicres()));
        holder.name.setText(stat.getName());
        // Share is a fraction of the total and is scaled by 100 here; for example, 0.256 shows
        // 25.60%.
        holder.share.setText(format.format(stat.getShare() * 100) + "%");
        holder.amount.setText(format.format(stat.getAmount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView share;
        final TextView amount;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_category_icon);
            name = view.findViewById(R.id.tv_category_name);
            share = view.findViewById(R.id.tv_category_share);
            amount = view.findViewById(R.id.tv_category_amount);
        }
    }
}
