package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's head image to MyFg.onViewClicked.
 */
class HeadImageClickListener implements View.OnClickListener {
    private final MyFg target;

    HeadImageClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
