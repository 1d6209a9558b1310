/*
 * Reads the record id from the fragment at click time, so it deletes whichever record that
 * fragment shows.
 */
package com.calvoza.xingacount.fragment;

import android.content.DialogInterface;

import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Confirmed delete on the bill detail: removes the record, tells the pages to reload and closes.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final BillDetailFg fragment;

    public DeleteConfirmListener(BillDetailFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The record is deleted before the event is posted, so pages that reload on
        // "get_date_success" no longer find it.
        LitePal.delete(Account.class, fragment.accountId);
        MessageEvent event = new MessageEvent();
        event.setMessage("get_date_success");
        EventBus.getDefault().post(event);
        fragment.getActivity().finish();
    }
}
