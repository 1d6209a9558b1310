/*
 * AsyncTask wrapper around a Xiaomi future. doInBackground blocks on the future and turns any
 * exception into null. onPostExecute, on the main thread, shows a failure toast for null or
 * otherwise passes the result's text to handleXiaomiResult.
 */
package com.calvoza.xingacount.act.module;

import android.os.AsyncTask;

import com.blankj.utilcode.util.ToastUtils;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;

/**
 * Waits for a Xiaomi sign-in or profile call off the main thread and hands its text to the login screen.
 */
class FutureLoginTask<V> extends AsyncTask<Object, Void, V> {
    private final LoginActivity activity;
    private final XiaomiOAuthFuture<V> future;

    FutureLoginTask(LoginActivity activity, XiaomiOAuthFuture<V> future) {
        this.activity = activity;
        this.future = future;
    }

    @Override
    protected V doInBackground(Object... params) {
        try {
            return future.getResult();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(V result) {
        if (result == null) {
            ToastUtils.showShort("小米登录失败");
            return;
        }
        // Only a sign-in result is stored as the activity's xiaomiAuth; other results just pass
        // their text on.
        if (result instanceof XiaomiOAuthResults) {
            activity.xiaomiAuth = (XiaomiOAuthResults) result;
        }
        activity.handleXiaomiResult(result.toString());
    }
}
