package com.calvoza.xingacount.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Texts shown one full page each. {@link #getFirstPosition()} is the position of the first page
 * appended for the latest day; before any append, the position just past the given texts.
 */
public class ListPageAdapter extends RecyclerView.Adapter<ListPageAdapter.Holder> {

    private final Activity activity;
    private final List<String> texts;
    private int mFirstPosition;
    private String lastDay;

    /** chickCount is the fragment's limit of pages read past the first position; not used here. */
    public ListPageAdapter(List<String> texts, Activity activity, int chickCount) {
        this.activity = activity;
        this.texts = new ArrayList<>(texts);
        this.mFirstPosition = texts.size();
    }

    /** Appends the texts of a day. */
    public void appendDay(List<String> more, Date date) {
        String day = DateUtils.formatDate(date);
        if (!day.equals(lastDay)) {
            lastDay = day;
            mFirstPosition = texts.size();
        }
        int start = texts.size();
        texts.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public int getFirstPosition() {
        return mFirstPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_list_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(texts.get(position));
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
