package com.calvoza.xingacount.act.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the register screen's go button: registers the new user.
 */
class RegisterClickListener extends DebouncingOnClickListener {
    private final RegisterActivity target;

    RegisterClickListener(RegisterActivity_ViewBinding binding, RegisterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
