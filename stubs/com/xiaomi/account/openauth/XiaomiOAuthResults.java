// Stand-in for the Xiaomi account SDK's XiaomiOAuthResults (not served): the token of a signed-in
// Xiaomi account.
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

    public String getAccessToken() {
        return accessToken;
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }

    public String getMacKey() {
        return macKey;
    }

    @Override
    public String toString() {
        return "accessToken=" + accessToken + ", macKey=" + macKey + ", macAlgorithm=" + macAlgorithm;
    }
}
