package com.calvoza.xingacount.act.module;

import android.view.View;

/**
 * The register screen's round button: closes the form and goes back to the login screen.
 */
class RegisterFabClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    RegisterFabClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.animateRevealClose();
    }
}
