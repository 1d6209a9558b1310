package com.calvoza.xingacount.keyboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Drives the activity's number keyboard for an amount field: digits, '.', delete, a date key
 * (date picker, posts "select_data" with the picked epoch ms) and a done key that reports the
 * amount through OnKeyListener. Several pages may share one keyboard; keys go to the field on
 * the page the user sees.
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {
    static final int KEYCODE_DATE = -100;

    /** What the keyboard reports to its page. */
    public interface OnKeyListener {
        void onCancel();

        void onHide();

        /** The typed amount when done is pressed, for the page to format. */
        void onFinish(String value);

        void onTextChanged(String s);

        /** After done: isSuccess false with msg for an empty or zero amount. */
        void onCommitText(String content, boolean isSuccess, String msg);
    }

    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private OnKeyListener listener;

    /** popupWindow and popupView are unused: the keyboard lives in the activity's layout. */
    public KeyboardUtil(Activity activity, Context context, EditText editText, PopupWindow popupWindow,
                        View popupView, KeyboardView keyboardView) {
        this.activity = activity;
        this.editText = editText;
        this.keyboardView = keyboardView;
        keyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_number));
        keyboardView.setPreviewEnabled(false);
        sharers().add(this);
    }

    public void setOnKeyListener(OnKeyListener listener) {
        this.listener = listener;
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setOnKeyboardActionListener(this);
    }

    @SuppressWarnings("unchecked")
    private List<KeyboardUtil> sharers() {
        if (!(keyboardView.getTag() instanceof List)) {
            keyboardView.setTag(new ArrayList<KeyboardUtil>());
        }
        return (List<KeyboardUtil>) keyboardView.getTag();
    }

    /** Whether this field's page is the one shown (pager pages get a user-visible hint). */
    @SuppressWarnings("deprecation")
    private boolean isShownPage() {
        try {
            return FragmentManager.findFragment(editText).getUserVisibleHint();
        } catch (IllegalStateException e) {
            return editText.isShown();
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        KeyboardUtil target = this;
        for (KeyboardUtil util : sharers()) {
            if (util.isShownPage()) {
                target = util;
            }
        }
        target.handleKey(primaryCode);
    }

    private void handleKey(int code) {
        if (code == Keyboard.KEYCODE_DONE) {
            commit();
        } else if (code == KEYCODE_DATE) {
            pickDate();
        } else {
            // keys edit the end of the amount, like a calculator
            Editable text = editText.getText();
            if (code == Keyboard.KEYCODE_DELETE) {
                if (text.length() > 0) {
                    text.delete(text.length() - 1, text.length());
                }
            } else {
                String typed = String.valueOf((char) code);
                // at most 8 whole digits and 2 decimals
                if (!(text + typed).matches("\\d{0,8}(\\.\\d{0,2})?")) {
                    return;
                }
                text.append(typed);
            }
            editText.setSelection(text.length());
            if (listener != null) {
                listener.onTextChanged(text.toString());
            }
        }
    }

    private void commit() {
        if (listener == null) {
            return;
        }
        String value = editText.getText().toString().trim();
        double amount;
        try {
            amount = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            listener.onCommitText(value, false, "请输入金额");
            return;
        }
        if (amount <= 0) {
            listener.onCommitText(value, false, "金额不能为0");
            return;
        }
        listener.onFinish(value);
        listener.onCommitText(editText.getText().toString(), true, null);
    }

    private void pickDate() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            MessageEvent event = new MessageEvent();
            event.setMessage("select_data");
            event.setObj(picked.getTimeInMillis());
            EventBus.getDefault().post(event);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
