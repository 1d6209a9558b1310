package com.calvoza.xingacount.bean;

/**
 * The app config stored as JSON under "app_config": whether the hot list and the feedback e-mail
 * are shown ("1" = shown) and the link that sharing sends.
 */
public class AppConfig {
    private String showhot;
    private String showEmail;
    private String shareurl;

    public String getShowhot() {
        return showhot;
    }

    public String getShowEmail() {
        return showEmail;
    }

    public String getShareurl() {
        return shareurl;
    }
}
