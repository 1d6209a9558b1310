// Stand-in for Tencent X5's WebChromeClient (not served): progress and title callbacks, handed on
// by the stand-in WebView from android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
