package com.calvoza.xingacount.bean;

/**
 * The Xiaomi "/user/profile" answer: {result: "ok", data: {unionId, miliaoNick, miliaoIcon}}.
 */
public class XiaoMiResult {
    private String result;
    private Data data;

    public String getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    /** The signed-in Xiaomi user's profile. */
    public static class Data {
        private String unionId;
        private String miliaoNick;
        private String miliaoIcon;

        public String getUnionId() {
            return unionId;
        }

        public String getMiliaoNick() {
            return miliaoNick;
        }

        public String getMiliaoIcon() {
            return miliaoIcon;
        }
    }
}
