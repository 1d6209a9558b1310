/*
 * Sends the commit button's click on to businessFg.onViewClicked.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on businessFg's commit button, as bound by businessFg_ViewBinding.
 */
public class BusinessCommitClickListener extends DebouncingOnClickListener {
    private final businessFg target;

    public BusinessCommitClickListener(businessFg_ViewBinding binding, businessFg target) {
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick and drops clicks that arrive too soon after a
     * handled one, so a quick double tap commits once.
     */
    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
