package com.calvoza.xingacount.act.module;

import org.json.JSONObject;

/**
 * QQ login result: keeps the returned open id and token, then the login screen fetches the QQ profile.
 */
class QqLoginCallback extends LoginActivity.QqAuthCallback {

    QqLoginCallback(LoginActivity activity) {
        activity.super();
    }

    @Override
    protected void loadUserInfo(JSONObject response) {
        LoginActivity.initOpenidAndToken(response);
    }
}
