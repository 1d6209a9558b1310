// Stand-in for the Tencent QQ SDK's Tencent (not served). QQ is not installed here: a login reports an
// error; the token and open id are only kept as set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private String accessToken;
    private String openId;

    /** createInstance(appId, context, authority). */
    public static Tencent a(String appId, Context context, String authority) {
        return new Tencent();
    }

    /** isQQInstalled. */
    public boolean a(Activity activity) {
        return false;
    }

    /** login. */
    public int a(Activity activity, String scope, IUiListener listener, boolean qrCode) {
        listener.a(new UiError(-1, "QQ not installed", "QQ未安装"));
        return -1;
    }

    /** getQQToken: the access token. */
    public String b() {
        return accessToken;
    }

    /** isSessionValid. */
    public boolean c() {
        return accessToken != null && openId != null;
    }

    /** setAccessToken. */
    public void a(String token, String expiresIn) {
        accessToken = token;
    }

    /** setOpenId. */
    public void a(String openId) {
        this.openId = openId;
    }

    /** onActivityResultData: no QQ, so no login result ever comes back. */
    public static boolean a(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
