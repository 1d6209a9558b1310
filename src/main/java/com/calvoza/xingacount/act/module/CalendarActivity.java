/*
 * Day view of the bills. initView selects today and shows it, and each date change in the calendar
 * calls showDay again. showDay queries the Account rows created within that day, newest first, and
 * sums them into spending and income. It then fills the title and the three total labels and
 * replaces the list's adapter with the day's rows.
 */
package com.calvoza.xingacount.act.module;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.adapter.BilltodayAdapter;
import com.calvoza.xingacount.base.BaseActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.litepal.LitePal;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Calendar of the bills: the picked day's records with its spending, income and balance.
 */
public class CalendarActivity extends BaseActivity {

    MaterialCalendarView mCalendarView;
    ImageView mIvTitleLeft;
    FrameLayout mLlTitleLeft;
    FrameLayout mLlTitleRight;
    TextView mTvTitleTime;
    TextView mTvExpend;
    TextView mTvIncome;
    TextView mTvAll;
    RecyclerView mRvDayAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initView() {
        mRvDayAccount.setLayoutManager(new LinearLayoutManager(this));
        Date today = new Date();
        mCalendarView.setSelectedDate(today);
        showDay(today);
    }

    @Override
    public void initListen() {
        // Every change event reloads the day, whatever the selected flag says.
        mCalendarView.setOnDateChangedListener((widget, date, selected) -> showDay(date.getDate()));
    }

    /** Lists the records of the day holding {@code day} and its totals. */
    void showDay(Date day) {
        // The range is half-open, from start to one calendar day later, in epoch milliseconds
        // compared with createtime; the exclusive upper bound puts a record exactly at end on the
        // following day.
        Calendar start = CalendarDay.from(day).getCalendar();
        // Cloning leaves start unchanged when end is moved.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        List<Account> accounts = LitePal.where("createtime >= ? and createtime < ?",
                String.valueOf(start.getTimeInMillis()), String.valueOf(end.getTimeInMillis()))
                .order("createtime DESC").find(Account.class);
        float expend = 0f;
        float income = 0f;
        for (Account account : accounts) {
            // Type "0" is spending; any other value, null included, counts as income.
            if ("0".equals(account.getType())) {
                expend += account.getAmount();
            } else {
                income += account.getAmount();
            }
        }
        mTvTitleTime.setText(DateUtils.formatDate(day));
        mTvExpend.setText("支出 ¥" + expend);
        mTvIncome.setText("收入 ¥" + income);
        // Balance is income minus spending; for example, 100 income and 30 spending show 70.0,
        // because float sums print with a decimal point.
        mTvAll.setText("结余 ¥" + (income - expend));
        mRvDayAccount.setAdapter(new BilltodayAdapter(accounts, this));
    }

    void onViewClicked() {
        finish();
    }
}
