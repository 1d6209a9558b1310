package com.calvoza.xingacount.fragment;

import com.calvoza.xingacount.custom.RemarkDialog;

/**
 * Writes the remark confirmed in the dialog into the spending page's remark view.
 */
public class SpendingRemarkFinishListener implements RemarkDialog.OnFinishListener {
    private final SpendingFg fragment;

    public SpendingRemarkFinishListener(SpendingFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(String remark) {
        fragment.mEtRemark.setText(remark);
    }
}
