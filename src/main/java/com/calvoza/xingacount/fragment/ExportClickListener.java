package com.calvoza.xingacount.fragment;

import android.view.View;

/**
 * Forwards a click on the my page's export row to MyFg.onViewClicked.
 */
class ExportClickListener implements View.OnClickListener {
    private final MyFg target;

    ExportClickListener(MyFg_ViewBinding binding, MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onViewClicked(view);
    }
}
