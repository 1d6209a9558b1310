/*
 * Ends the registration screen's close animation. When the reveal finishes, it hides the card,
 * puts the add icon back on the floating action button and then runs the activity's default back
 * handling. onAnimationStart only defers to the adapter.
 */
package com.calvoza.xingacount.act.module;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.calvoza.xingacount.R;

class RevealCloseListener extends AnimatorListenerAdapter {
    final RegisterActivity activity;

    RevealCloseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.cvAdd.setVisibility(View.INVISIBLE);
        super.onAnimationEnd(animation);
        activity.fab.setImageResource(R.drawable.ic_add);
        // Runs last, so the card is already hidden and the icon restored when the back handling
        // starts.
        activity.callSuperOnBackPressed();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
