/*
 * Handler on the main looper, so that timer-thread messages change loginBusy on the UI thread; the
 * resend-allowed message clears the flag, and other message codes are ignored.
 */
package com.calvoza.xingacount.act.module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The login screen's main-thread handler: lifts the reset-mail resend limit.
 */
class LoginHandler extends Handler {
    static final int MSG_RESEND_ALLOWED = 1;
    private final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_RESEND_ALLOWED) {
            activity.loginBusy = false;
        }
    }
}
