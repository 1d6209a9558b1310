/*
 * A plain holder for a category tile, filled through its setters and read through its getters.
 */
package com.calvoza.xingacount.bean;

/**
 * One category tile: its name and the drawable names of its coloured and gray icons.
 */
public class IncomeGridViewBean {
    private int id;
    private String name;
    /**
     * Drawable names held as strings, like the entries of ClassIncomeRes.ICONS and ICONS_GRAY, not
     * resource ids.
     */
    private String iconRes;
    private String iconResGray;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    public String getIconResGray() {
        return iconResGray;
    }

    public void setIconResGray(String iconResGray) {
        this.iconResGray = iconResGray;
    }
}
