/*
 * Holds one month's amount, record count and Month through setters only. Because it is a
 * MonthlyData, it can sit in MonthlyStat's lists.
 */
package com.calvoza.xingacount.db.model;

import com.calvoza.xingacount.bean.Month;
import com.calvoza.xingacount.db.data.MonthlyData;

/**
 * An amount and record count of one month.
 */
public class MonthStat extends MonthlyData {
    private float amount;
    private int count;
    private Month month;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMonth(Month month) {
        this.month = month;
    }
}
