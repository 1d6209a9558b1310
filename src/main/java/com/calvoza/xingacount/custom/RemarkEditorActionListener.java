package com.calvoza.xingacount.custom;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The remark field's action key: hands the text to the dialog's OnFinishListener and closes it.
 */
public class RemarkEditorActionListener implements TextView.OnEditorActionListener {
    private final RemarkDialog dialog;

    public RemarkEditorActionListener(RemarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (dialog.finishListener != null) {
            dialog.finishListener.onFinish(v.getText().toString().trim());
        }
        dialog.dismiss();
        return true;
    }
}
