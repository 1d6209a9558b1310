/*
 * Builds a dialog that holds one text field for entering a note, optionally prefilled with an
 * existing remark. The private constructor inflates and attaches the view. onCreate then pins the
 * window to the bottom of the screen and stretches it to the display width. Editor actions on the
 * field go to a RemarkEditorActionListener built with this dialog, and callers can register an
 * OnFinishListener, which is kept in finishListener.
 */
package com.calvoza.xingacount.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.calvoza.xingacount.R;
import com.blankj.utilcode.util.ObjectUtils;

public class RemarkDialog extends Dialog implements View.OnClickListener {
    String remark;
    public EditText editText;

    /**
     * Callback type for handing the entered remark text to the caller.
     */
    public interface OnFinishListener {
        public void onFinish(String remark);
    }

    RemarkDialog.OnFinishListener finishListener;



    private RemarkDialog(Context context, int theme, String tmpReamrk) {
        super(context, theme);

        // Inflated with a null parent, so the layout's root params take effect only once
        // setContentView attaches the view to the window.
        View view = View.inflate(context, R.layout.dialog_remark, null);

        editText = view.findViewById(R.id.et_text);
        // The given remark is prefilled only when it is not empty. Otherwise the field starts
        // empty.
        if (ObjectUtils.isNotEmpty(tmpReamrk)) {
            editText.setText(tmpReamrk);
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested while the dialog is built, so the field is already focused when the
        // dialog appears.
        editText.requestFocus();
        editText.setOnEditorActionListener(new RemarkEditorActionListener(this));

        // requestWindowFeature must run before content is set; Android throws an
        // AndroidRuntimeException if it is called after setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);
    }

    /**
     * The only public constructor, and it always applies the remark_style theme.
     */
    public RemarkDialog(Context context, String tmpRemark) {
        this(context, R.style.remark_style, tmpRemark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp;
        this.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager windowManager = this.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp = this.getWindow().getAttributes();
        // getWidth gives the display width in pixels, so the window spans the full screen width
        // while its height comes from the theme and layout.
        lp.width = display.getWidth();
        this.getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View v) {

    }

    public void setOnFinishListener(RemarkDialog.OnFinishListener listener) {
        this.finishListener = listener;
    }
}
