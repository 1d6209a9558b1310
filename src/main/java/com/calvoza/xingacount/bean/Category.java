/*
 * Saved and loaded through LitePal. Its type numbers 1 and 2 differ from Account's "0" and "1", so
 * the two must not be compared directly.
 */
package com.calvoza.xingacount.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A stored grid category: name, coloured and gray icon names, and its type (Extra.ACCOUNT_TYPE_*).
 */
public class Category extends LitePalSupport {
    private int id;
    private String name;
    /**
     * icon and iconGray are drawable names, in the same form as the ClassIncomeRes and
     * ClassSpendingRes ICONS arrays.
     */
    private String icon;
    private String iconGray;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconGray() {
        return iconGray;
    }

    public void setIconGray(String iconGray) {
        this.iconGray = iconGray;
    }

    public void setType(int type) {
        this.type = type;
    }
}
