package com.calvoza.xingacount.act.module;

import java.util.TimerTask;

/**
 * Fires when the reset-mail resend limit is over and tells the login screen on its main thread.
 */
class ResendTimerTask extends TimerTask {
    private final LoginActivity activity;

    ResendTimerTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(LoginHandler.MSG_RESEND_ALLOWED);
    }
}
