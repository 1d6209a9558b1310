// Stand-in for the Xiaomi account SDK's XiaomiOAuthResults (not served): the token of a signed-in
// Xiaomi account, a() = access token, c() = mac key, b() = mac algorithm.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {
    private final String accessToken;
    private final String macKey;
    private final String macAlgorithm;

    public XiaomiOAuthResults(String accessToken, String macKey, String macAlgorithm) {
        this.accessToken = accessToken;
        this.macKey = macKey;
        this.macAlgorithm = macAlgorithm;
    }

    public String a() {
        return accessToken;
    }

    public String b() {
        return macAlgorithm;
    }

    public String c() {
        return macKey;
    }

    @Override
    public String toString() {
        return "accessToken=" + accessToken + ", macKey=" + macKey + ", macAlgorithm=" + macAlgorithm;
    }
}
