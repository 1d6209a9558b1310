// Stand-in for the Xiaomi account SDK's XiaomiOAuthorize (not served). There is no Xiaomi account
// unless one is handed in with setAccount; the "/user/profile" call then answers the given profile.
package com.xiaomi.account.openauth;

import android.app.Activity;

public class XiaomiOAuthorize {
    private static XiaomiOAuthResults account;
    private static String profile;

    /** Hands in a signed-in account and its "/user/profile" answer (null: no account). */
    public static void setAccount(XiaomiOAuthResults results, String profileJson) {
        account = results;
        profile = profileJson;
    }

    public XiaomiOAuthorize setAppId(long appId) {
        return this;
    }

    public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
        return this;
    }

    public XiaomiOAuthorize setScope(int[] scope) {
        return this;
    }

    public XiaomiOAuthorize setSkipConfirm(boolean skipConfirm) {
        return this;
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
        return new XiaomiOAuthFuture<>(account);
    }

    public XiaomiOAuthFuture<String> callOpenApi(Activity activity, long appId, String path, String accessToken,
                                       String macKey, String macAlgorithm) {
        boolean signedIn = account != null && account.getAccessToken().equals(accessToken) && "/user/profile".equals(path);
        return new XiaomiOAuthFuture<>(signedIn ? profile : null);
    }
}
