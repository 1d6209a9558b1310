/*
 * Closes the budget input dialog without reading its text, so the stored "budget" stays as it was.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;

import com.hb.dialog.myDialog.MyAlertInputDialog;

/**
 * The budget dialog's 取消: closes the dialog.
 */
public class DialogCancelListener implements View.OnClickListener {

    private final MyAlertInputDialog dialog;

    public DialogCancelListener(MyFg fragment, MyAlertInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
