// Stand-in for com.hb.dialog.myDialog.MyAlertInputDialog (HB dialog library, not served): a small
// working dialog with a title, one text box and two buttons.
package com.hb.dialog.myDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyAlertInputDialog {

    private final Activity activity;
    private Dialog dialog;
    private TextView title;
    private EditText input;
    private Button negative;
    private Button positive;

    public MyAlertInputDialog(Activity activity) {
        this.activity = activity;
    }

    /** Builds the dialog's views. */
    public MyAlertInputDialog builder() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        input = new EditText(activity);
        LinearLayout buttons = new LinearLayout(activity);
        negative = new Button(activity);
        positive = new Button(activity);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(input);
        root.addView(buttons);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        return this;
    }

    /** Sets the title. */
    public MyAlertInputDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    /** Pre-fills the text box. */
    public MyAlertInputDialog setEditText(String text) {
        input.setText(text);
        return this;
    }

    /** The positive button. */
    public MyAlertInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive.setText(text);
        positive.setOnClickListener(listener);
        return this;
    }

    /** The negative button. */
    public MyAlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setOnClickListener(listener);
        return this;
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }

    public String getResult() {
        return input.getText().toString();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
