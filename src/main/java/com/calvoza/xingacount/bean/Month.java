/*
 * Holds a year and a month set through its setters; it has no getters.
 */
package com.calvoza.xingacount.bean;

/**
 * A calendar month (month 1 to 12).
 */
public class Month {
    private int month;
    private int year;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
