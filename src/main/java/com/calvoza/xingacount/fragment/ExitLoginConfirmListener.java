/*
 * Clears the five stored user keys from AppConfigStore, then has MyFg refresh its user display.
 */
package com.calvoza.xingacount.fragment;

import android.content.DialogInterface;

import com.calvoza.xingacount.utils.AppConfigStore;

/**
 * Confirms logging out: forgets the stored user and refreshes the my page.
 */
class ExitLoginConfirmListener implements DialogInterface.OnClickListener {
    private final MyFg target;

    ExitLoginConfirmListener(MyFg target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppConfigStore store = AppConfigStore.getInstance();
        store.remove("uid");
        store.remove("nickname");
        store.remove("headimg");
        store.remove("username");
        store.remove("openid");
        // Called only after every key is removed, so the page redraws from the now empty user
        // data.
        target.refreshUserInfo();
    }
}
