package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's nickname to MyFg.onViewClicked.
 */
class NicknameClickListener implements View.OnClickListener {
    private final MyFg target;

    NicknameClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
