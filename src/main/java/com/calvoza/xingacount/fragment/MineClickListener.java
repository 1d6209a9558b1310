package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's loan calculator row to MyFg.onViewClicked.
 */
class MineClickListener implements View.OnClickListener {
    private final MyFg target;

    MineClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
