/*
 * Saved through LitePal. AccountDao.isSeekHistoryExist counts the rows whose seekcontent matches
 * exactly, so a repeated search can be detected.
 */
package com.calvoza.xingacount.bean;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * One saved search text.
 */
public class SeekHistory extends LitePalSupport {
    private int id;
    private String seekcontent;
    /**
     * seekTime is a Date, whereas Account times are epoch milliseconds.
     */
    private Date seekTime;

    public String getSeekcontent() {
        return seekcontent;
    }

    public void setSeekcontent(String seekcontent) {
        this.seekcontent = seekcontent;
    }

    public Date getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(Date seekTime) {
        this.seekTime = seekTime;
    }
}
