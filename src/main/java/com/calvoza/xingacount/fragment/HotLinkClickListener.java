package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's hot-list row to MyFg.onViewClicked.
 */
class HotLinkClickListener implements View.OnClickListener {
    private final MyFg target;

    HotLinkClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
