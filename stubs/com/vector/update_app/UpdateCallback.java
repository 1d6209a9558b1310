// Stand-in for com.vector.update_app.UpdateCallback of the update-app library (not served): told
// when the update check finds no newer version.
package com.vector.update_app;

public class UpdateCallback {
    protected void noNewApp(String error) {
    }
}
