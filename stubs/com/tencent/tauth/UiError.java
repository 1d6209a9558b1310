// Stand-in for the Tencent QQ SDK's UiError (not served): code a, message b, detail c.
package com.tencent.tauth;

public class UiError {
    public int a;
    public String b;
    public String c;

    public UiError(int code, String message, String detail) {
        a = code;
        b = message;
        c = detail;
    }
}
