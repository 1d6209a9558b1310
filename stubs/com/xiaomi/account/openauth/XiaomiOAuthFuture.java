// Stand-in for the Xiaomi account SDK's XiaomiOAuthFuture (not served): the outcome of a sign-in or
// an open-API call; getResult() fails as cancelled when there is no account.
package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

public class XiaomiOAuthFuture<V> {
    private final V result;

    XiaomiOAuthFuture(V result) {
        this.result = result;
    }

    public V getResult() throws OperationCanceledException {
        if (result == null) {
            throw new OperationCanceledException("no Xiaomi account");
        }
        return result;
    }
}
