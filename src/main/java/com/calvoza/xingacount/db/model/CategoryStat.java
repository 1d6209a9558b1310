package com.calvoza.xingacount.db.model;

import com.calvoza.xingacount.db.data.CategoryData;

/**
 * One record of the chart page's list: its category, icon, amount and share of the period's
 * total for its type.
 */
public class CategoryStat extends CategoryData {
    private long start;
    private long end;
    private int type;
    private double share;
    private String name;
    private double total;
    private String picres;
    private float amount;

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The share of the total, 0 to 1. */
    public void setShare(double share) {
        this.share = share;
    }

    public double getShare() {
        return share;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The category name. */
    public String getName() {
        return name;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setPicres(String picres) {
        this.picres = picres;
    }

    public String getPicres() {
        return picres;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
