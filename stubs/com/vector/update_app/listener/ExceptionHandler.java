// Stand-in for com.vector.update_app.listener.ExceptionHandler of the update-app library (not
// served): receives what went wrong during an update check.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
