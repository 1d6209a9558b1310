/*
 * A plain holder for one day's figures of one type. The setters fill the date parts, the total and
 * the record count, and the getters supply them to the chart page.
 */
package com.calvoza.xingacount.bean;

/**
 * One day's total and number of records of one type (a bar of the chart page).
 */
public class DailyData {
    /**
     * timeMillis and the year, month and dayOfMonth fields describe the same day. Nothing here
     * keeps them in step, so set them together.
     */
    private long timeMillis;
    private int dayOfMonth;
    private int year;
    private int month;
    private float amount;
    private int count;

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
