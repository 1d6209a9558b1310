/*
 * Listener for the register screen's shared-element transition: the form card is made invisible
 * when the transition starts, and when it ends the listener detaches itself and runs the reveal
 * animation.
 */
package com.calvoza.xingacount.act.module;

import android.transition.Transition;
import android.view.View;

/**
 * The register screen's shared-element transition: hides the form while the button moves, then reveals it.
 */
class TransitionListener implements Transition.TransitionListener {
    private final RegisterActivity activity;

    TransitionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        activity.cvAdd.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself keeps a later run of the same transition from starting the reveal a
        // second time.
        transition.removeListener(this);
        activity.animateRevealShow();
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
