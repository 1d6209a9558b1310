/*
 * RecyclerView adapter over a given list of Account records. Each row binds from its record, and a
 * tap starts ContentActivity with key_fragment 2 and the record's id, which opens the bill detail
 * page.
 */
package com.calvoza.xingacount.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.utils.FileOpenUtils;

import java.util.List;

/**
 * Bill rows: category icon and name, remark and signed amount; a tap opens the record's detail.
 */
public class BilltodayAdapter extends RecyclerView.Adapter<BilltodayAdapter.Holder> {

    /**
     * Held as passed in, not copied, so the row count is always the list's current size.
     */
    private final List<Account> accounts;
    private final Context context;

    public BilltodayAdapter(List<Account> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bill_today, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Account account = accounts.get(position);
        // getPicres holds an icon name, which FileOpenUtils maps to a drawable id.
        holder.icon.setImageResource(FileOpenUtils.getImageResId(account.getPicres()));
        holder.name.setText(account.getCategroyName());
        holder.remark.setText(account.getAccountdesc());
        // Type "0" is spending and gets a minus sign; for example, spending 12.5 shows -12.5, and
        // any other type shows +12.5.
        holder.amount.setText(("0".equals(account.getType()) ? "-" : "+") + account.getAmount());
        // The listener is set on each bind, and the lambda captures this position's record, so a
        // recycled holder opens the record it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 2);
            intent.putExtra("account_id", account.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView remark;
        final TextView amount;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_bill_item_icon);
            name = view.findViewById(R.id.tv_bill_item_name);
            remark = view.findViewById(R.id.tv_bill_item_remark);
            amount = view.findViewById(R.id.tv_bill_item_amount);
        }
    }
}
