/*
 * Callback for the QQ profile request. On completion it reads the nickname and avatar from the
 * response and the open id from the login info given at construction, then calls networkLogin.
 * Errors show a toast with the error detail, and cancel does nothing.
 */
package com.calvoza.xingacount.act.module;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ profile result: logs in on the app's server with the QQ open id, nickname and avatar.
 */
class QqUserInfoListener implements IUiListener {
    private final LoginActivity activity;
    private final JSONObject info;

    QqUserInfoListener(LoginActivity activity, JSONObject info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject userInfo = (JSONObject) response;
        String openId = info.optString("openid");
        // The open id is passed as both the first and the second argument.
        activity.networkLogin(openId, openId, userInfo.optString("nickname"), userInfo.optString("figureurl_qq_2"));
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showShort("onError: " + uiError.errorDetail);
    }

    @Override
    public void onCancel() {
    }
}
