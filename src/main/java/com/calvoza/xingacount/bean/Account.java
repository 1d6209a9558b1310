/*
 * Maps a bill row stored through LitePal. AccountDao's queries filter it on createtime and type,
 * and compareTo lets a list of records be sorted.
 */
package com.calvoza.xingacount.bean;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * One bill record. type "0" is an expense, "1" an income; createtime is in epoch milliseconds;
 * picres is the category icon's drawable name.
 */
public class Account extends LitePalSupport implements Comparable<Account> {
    private int id;
    private long createtime;
    /**
     * Kept as a String, so queries compare it as text with "0" or "1". Category uses the int
     * constants of Extra instead.
     */
    private String type;
    /**
     * A boxed Float, and compareTo unboxes both amounts, so every record being sorted needs a
     * non-null amount.
     */
    private Float amount;
    private String categroyname;
    private String accountdesc;
    private String picres;
    private Date updatetime;

    public int getId() {
        return id;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getCategroyName() {
        return categroyname;
    }

    public void setCategroyName(String categroyname) {
        this.categroyname = categroyname;
    }

    public String getAccountdesc() {
        return accountdesc;
    }

    public void setAccountdesc(String accountdesc) {
        this.accountdesc = accountdesc;
    }

    public String getPicres() {
        return picres;
    }

    public void setPicres(String picres) {
        this.picres = picres;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    /** Larger amounts first. */
    @Override
    public int compareTo(Account other) {
        // The arguments are swapped to reverse the natural order. With this amount 5 and the other
        // 12, Float.compare(12, 5) is positive, so 12 sorts ahead of 5.
        return Float.compare(other.amount, amount);
    }
}
