/*
 * Sets the visibility of SeekFragment's delete icon from the search box's text after every edit;
 * the other two TextWatcher callbacks do nothing.
 */
package com.calvoza.xingacount.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the search box's clear icon while the box holds text.
 */
public class SeekTextWatcher implements TextWatcher {

    private final SeekFragment fragment;

    public SeekTextWatcher(SeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the icon gives up its space; typing "a" shows it, and
        // deleting back to an empty box hides it.
        fragment.mIvDelContent.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
