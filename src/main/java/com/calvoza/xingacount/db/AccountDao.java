package com.calvoza.xingacount.db;

import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.SeekHistory;

import org.litepal.LitePal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Queries on the saved records (by day, by period and type) and on the search history.
 */
public class AccountDao {
    private static final AccountDao INSTANCE = new AccountDao();

    public static AccountDao getInstance() {
        return INSTANCE;
    }

    /** The records of one type on the local day dayKey (yyyy-MM-dd, as DateUtils.formatDate gives it). */
    public List<Account> getDayAccounts(String dayKey, String type) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dayKey));
        } catch (ParseException e) {
            throw new IllegalArgumentException(dayKey, e);
        }
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return getAccounts(start, day.getTimeInMillis() - 1, type);
    }

    /** The records of one type created from start to end (epoch ms, both included). */
    public List<Account> getAccounts(long start, long end, String type) {
        return LitePal.where("createtime >= ? and createtime <= ? and type = ?",
                String.valueOf(start), String.valueOf(end), type).find(Account.class);
    }

    /** The total amount of one type from start to end (epoch ms, both included); 0 when none. */
    public float getAmountSum(long start, long end, String type) {
        return LitePal.where("createtime >= ? and createtime <= ? and type = ?",
                String.valueOf(start), String.valueOf(end), type).sum(Account.class, "amount", float.class);
    }

    public boolean isSeekHistoryExist(String seekcontent) {
        return LitePal.where("seekcontent = ?", seekcontent).count(SeekHistory.class) > 0;
    }
}
