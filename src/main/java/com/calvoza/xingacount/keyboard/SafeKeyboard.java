package com.calvoza.xingacount.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calvoza.xingacount.R;

/**
 * Keeps the system keyboard away from an amount field and shows the app's own keyboard for it
 * (the activity includes it from layout_safe_keyboard_view).
 */
public class SafeKeyboard {
    public static final int KEYBOARD_TYPE_DEFAULT = 0;

    private EditText editText;

    private SafeKeyboard(Activity activity, EditText editText) {
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        KeyboardView keyboardView = activity.findViewById(R.id.keyboard_view);
        if (keyboardView != null) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /** Gives the field back to the system keyboard. */
    public void release() {
        if (editText != null) {
            editText.setShowSoftInputOnFocus(true);
            editText = null;
        }
    }

    /** Builds a SafeKeyboard for a field. */
    public static class Builder {
        private final Activity activity;

        /** layoutRes is the keyboard layout the activity includes (layout_safe_keyboard_view). */
        public Builder(Activity activity, int layoutRes) {
            this.activity = activity;
        }

        /** Only KEYBOARD_TYPE_DEFAULT, the number keyboard, exists. */
        public Builder layout_type(int type) {
            return this;
        }

        public SafeKeyboard build(EditText editText) {
            return new SafeKeyboard(activity, editText);
        }
    }
}
