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

    public void a(float amount) {
        this.amount = amount;
    }

    public void a(int count) {
        this.count = count;
    }

    public void a(Month month) {
        this.month = month;
    }
}
