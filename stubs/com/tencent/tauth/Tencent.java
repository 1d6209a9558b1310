// Stand-in for the Tencent QQ SDK's Tencent (not served). QQ is not installed here: a login reports an
// error; the token and open id are only kept as set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private String accessToken;
    private String openId;

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent();
    }

    public boolean isQQInstalled(Activity activity) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrCode) {
        listener.onError(new UiError(-1, "QQ not installed", "QQ未安装"));
        return -1;
    }

    /** The access token. */
    public String getQQToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** No QQ, so no login result ever comes back. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
