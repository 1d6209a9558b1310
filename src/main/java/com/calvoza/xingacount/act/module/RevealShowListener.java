package com.calvoza.xingacount.act.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The register form's reveal: shows the form as the circle opens.
 */
class RevealShowListener extends AnimatorListenerAdapter {
    final RegisterActivity activity;

    RevealShowListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.cvAdd.setVisibility(View.VISIBLE);
    }
}
