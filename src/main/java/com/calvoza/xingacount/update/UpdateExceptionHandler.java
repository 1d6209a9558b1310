package com.calvoza.xingacount.update;

import android.util.Log;

import com.vector.update_app.listener.ExceptionHandler;

/**
 * Logs a failed update check; the app goes on as it is.
 */
public class UpdateExceptionHandler implements ExceptionHandler {

    @Override
    public void onException(Exception e) {
        Log.w("AppUpdater", "update check failed", e);
    }
}
