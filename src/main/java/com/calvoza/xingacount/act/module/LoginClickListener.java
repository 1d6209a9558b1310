package com.calvoza.xingacount.act.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the login screen's go button: logs in with name and password.
 */
class LoginClickListener extends DebouncingOnClickListener {
    private final LoginActivity target;

    LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
