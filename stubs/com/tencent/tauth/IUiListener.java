// Stand-in for the Tencent QQ SDK's IUiListener (not served): a(Object) = onComplete, a(UiError) = onError.
package com.tencent.tauth;

public interface IUiListener {
    void a(Object response);

    void a(UiError error);

    void onCancel();
}
