package com.calvoza.xingacount.bean;

/**
 * One quote (鸡汤) of the server's daily list.
 */
public class ChickBroth {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
