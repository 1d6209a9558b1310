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

    public void b(long start) {
        this.start = start;
    }

    public void a(long end) {
        this.end = end;
    }

    public void a(int type) {
        this.type = type;
    }

    /** The share of the total, 0 to 1. */
    public void a(double share) {
        this.share = share;
    }

    public double a() {
        return share;
    }

    public void b(String name) {
        this.name = name;
    }

    /** The category name. */
    public String c() {
        return name;
    }

    public void b(double total) {
        this.total = total;
    }

    public void a(String picres) {
        this.picres = picres;
    }

    public String getPicres() {
        return picres;
    }

    public void a(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
