/*
 * Runs on the export dialog's confirm button and hands the host activity to MyFg.exportBills.
 */
package com.calvoza.xingacount.fragment;

import android.content.DialogInterface;

/**
 * Confirms exporting the bills to an .xls file.
 */
class ExportConfirmListener implements DialogInterface.OnClickListener {
    private final MyFg target;

    ExportConfirmListener(MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.exportBills(target.getActivity());
    }
}
