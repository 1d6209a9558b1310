/*
 * Reset-password dialog helper. On the first show, onShow takes over the dialog's positive button
 * so that a tap runs send instead of closing the dialog, and it resumes any lock left from an
 * earlier send. send validates the e-mail, posts the reset request and, on success, records the
 * send time in the activity's cache and locks. The lock is the activity's shared loginBusy flag,
 * which a timer task clears through the login handler while a countdown shows the wait.
 */
package com.calvoza.xingacount.act.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.calvoza.xingacount.utils.HttpClient;

import com.calvoza.xingacount.utils.RequestParams;

/**
 * Wires the reset-password dialog's 发送 button: checks the e-mail, asks the server for the reset mail
 * and allows the next send only after 60 s, counting down on the button.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    private static final long RESEND_LIMIT = 60;
    private final LoginActivity activity;
    private final AlertDialog dialog;
    private final EditText edEmail;
    private final TextView tvError;
    /**
     * Epoch seconds of the last successful send; the remaining lock is 60 minus the seconds since
     * then.
     */
    private long agoTime;
    private boolean wired;

    DialogShowListener(LoginActivity activity, Long agoTime, Long end, AlertDialog dialog, EditText edEmail, TextView tvError) {
        this.activity = activity;
        this.agoTime = agoTime;
        this.dialog = dialog;
        this.edEmail = edEmail;
        this.tvError = tvError;
    }

    @Override
    public void onShow(DialogInterface d) {
        // onShow runs on every showing of the dialog; this flag limits the button wiring and the
        // lock check to the first one.
        if (wired) {
            return;
        }
        wired = true;
        activity.resendButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        activity.resendButton.setOnClickListener(v -> send());
        // Example: a send 45 s ago leaves 15 s of lock; a send 60 s or more ago leaves none.
        long left = RESEND_LIMIT - (System.currentTimeMillis() / 1000 - agoTime);
        if (left > 0) {
            lockFor(left);
        }
    }

    private void send() {
        String email = edEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError("邮箱格式不正确");
            return;
        }
        if (activity.loginBusy) {
            showError("发送太频繁，请稍后再试");
            return;
        }
        tvError.setVisibility(View.GONE);
        // The flag is set before the request, so a second tap while the request is in flight is
        // refused; a failure clears it, and a success keeps it through the lock.
        activity.loginBusy = true;
        RequestParams requestParams = HttpClient.getInstance().createParams("https://203.0.113.10:8080/app-service/userlogin/resetPassword");
        requestParams.put("email", email);
        HttpClient.getInstance().request(requestParams, result -> {
            if (result.getCode() == 200) {
                agoTime = System.currentTimeMillis() / 1000;
                activity.appCache.put("click_send_date", agoTime);
                lockFor(RESEND_LIMIT);
                ToastUtils.showShort("邮件已发送，请注意查收");
            } else {
                activity.loginBusy = false;
                showError(result.getMessage());
            }
        });
    }

    private void showError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
    }

    /** Blocks sending for the given seconds: a timer lifts the block, the countdown shows it. */
    private void lockFor(long seconds) {
        activity.loginBusy = true;
        activity.timerTask.cancel();
        activity.timerTask = new ResendTimerTask(activity);
        // Seconds become milliseconds for both the timer delay and the countdown, which ticks once
        // per second.
        activity.timer.schedule(activity.timerTask, seconds * 1000);
        if (activity.countdown != null) {
            activity.countdown.cancel();
        }
        activity.countdown = activity.new ResendCountdown(seconds * 1000, 1000);
        activity.countdown.start();
    }
}
