/*
 * RecyclerView adapter over saved SeekHistory rows, each a TextView showing its search text. Taps
 * and an emptied list are reported through EventBus MessageEvents built by post rather than
 * through callbacks.
 */
package com.calvoza.xingacount.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.bean.SeekHistory;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Saved search texts; a tap searches the row's text again ("seek"), and an emptied list hides
 * the history ("hide_history").
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    private final Activity activity;
    private List<SeekHistory> histories;

    public HistoryAdapter(Activity activity, List<SeekHistory> histories) {
        this.activity = activity;
        this.histories = histories;
    }

    public void setData(List<SeekHistory> histories) {
        this.histories = histories;
        notifyDataSetChanged();
        // Only setData posts hide_history; a list that is empty at construction posts nothing.
        if (histories.isEmpty()) {
            post("hide_history", null);
        }
    }

    /**
     * The message names the action and obj carries its data, for example "seek" with the row's
     * text or "hide_history" with null.
     */
    private static void post(String message, Object obj) {
        MessageEvent event = new MessageEvent();
        event.setMessage(message);
        event.setObj(obj);
        EventBus.getDefault().post(event);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because it is cast and used as the row's text
        // view.
        return new Holder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_seek_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String content = histories.get(position).getSeekcontent();
        holder.content.setText(content);
        // The text is captured at bind, so a tap sends the text shown in that row.
        holder.itemView.setOnClickListener(v -> post("seek", content));
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;

        Holder(TextView view) {
            super(view);
            content = view;
        }
    }
}
