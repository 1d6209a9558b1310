package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's feedback row to MyFg.onViewClicked.
 */
class FeedbackClickListener implements View.OnClickListener {
    private final MyFg target;

    FeedbackClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
