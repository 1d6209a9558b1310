/*
 * Holds the RemarkDialog passed in at construction and, when a dismiss callback arrives, calls
 * that dialog's dismiss rather than the DialogInterface it is handed.
 */
package com.calvoza.xingacount.fragment;

import android.content.DialogInterface;

import com.calvoza.xingacount.custom.RemarkDialog;

/**
 * Closes the spending page's remark dialog when it is dismissed.
 */
public class SpendingRemarkDismissListener implements DialogInterface.OnDismissListener {
    private final RemarkDialog dialog;

    public SpendingRemarkDismissListener(SpendingFg fragment, RemarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dialog.dismiss();
    }
}
