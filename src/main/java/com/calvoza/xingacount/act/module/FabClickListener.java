package com.calvoza.xingacount.act.module;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/**
 * The login screen's round button: opens the register screen, the button moving across.
 */
class FabClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    FabClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, activity.fab, activity.fab.getTransitionName());
        activity.startActivity(new Intent(activity, RegisterActivity.class), options.toBundle());
    }
}
