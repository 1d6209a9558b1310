package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's log-out button to MyFg.onViewClicked.
 */
class ExitLoginClickListener implements View.OnClickListener {
    private final MyFg target;

    ExitLoginClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
