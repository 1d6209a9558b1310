package com.calvoza.xingacount.act.module;

import android.content.DialogInterface;

/**
 * The reset-password dialog's 取消 button: closes the dialog.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(LoginActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
