package com.calvoza.xingacount.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.keyboard.SafeKeyboard;

/**
 * The spending amount field's touch: builds its SafeKeyboard on the first press and lets the
 * field handle the touch as usual.
 */
public class SpendingCountTouchListener implements View.OnTouchListener {
    private final SpendingFg fragment;

    public SpendingCountTouchListener(SpendingFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.safeKeyboard == null) {
            fragment.safeKeyboard = new SafeKeyboard.Builder(fragment.getActivity(), R.layout.layout_safe_keyboard_view)
                    .layout_type(SafeKeyboard.KEYBOARD_TYPE_DEFAULT)
                    .build(fragment.et_count);
        }
        return false;
    }
}
