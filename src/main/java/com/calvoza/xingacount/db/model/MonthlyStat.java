/*
 * Holds two lists of MonthlyData, one for expenses and one for income, set through setters and
 * stored by reference.
 */
package com.calvoza.xingacount.db.model;

import com.calvoza.xingacount.db.data.MonthlyData;

import java.util.List;

/**
 * Month-by-month expense and income figures.
 */
public class MonthlyStat {
    private List<MonthlyData> expense;
    private List<MonthlyData> income;

    public void setExpense(List<MonthlyData> expense) {
        this.expense = expense;
    }

    public void setIncome(List<MonthlyData> income) {
        this.income = income;
    }
}
