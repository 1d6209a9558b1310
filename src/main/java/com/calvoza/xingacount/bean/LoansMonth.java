package com.calvoza.xingacount.bean;

/**
 * One month of a loan schedule: payment, its principal and interest, and what is left owing.
 */
public class LoansMonth {
    private int month;
    private double money;
    private double principal;
    private double interest;
    private double remain;

    public LoansMonth(int month, double money, double principal, double interest, double remain) {
        this.month = month;
        this.money = money;
        this.principal = principal;
        this.interest = interest;
        this.remain = remain;
    }

    public int getMonth() {
        return month;
    }

    public double getMoney() {
        return money;
    }

    public double getPrincipal() {
        return principal;
    }

    public double getInterest() {
        return interest;
    }

    public double getRemain() {
        return remain;
    }
}
