/*
 * Robolectric tests of MainActivity's chart tab, fed with saved Account rows. openChart clicks the
 * chart tab and returns the ChartFg view. bars, pie and row read back the bar entries, pie slices
 * and category list rows. The tests compare these with the month's totals for the chosen type,
 * type switches, a refresh event and a non-US locale.
 */
package com.calvoza.xingacount.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.MainActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.DailyData;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.db.AccountDao;
import com.calvoza.xingacount.fragment.ChartFg;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.view.MineBarChart;
import com.calvoza.xingacount.view.MinePieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

/** The chart tab: month totals, daily bars, the pie and list of records, switching the type. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Time in the current month shifted back monthsBack months, at the given day, hour and minute;
     * minute 59 also sets second 59 and millisecond 999. Example: at(0, 2, 23, 59) is the last
     * millisecond of day 2 of this month, and at(0, 3, 0, 0) the first of day 3.
     */
    private static long at(int monthsBack, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, minute == 59 ? 59 : 0);
        c.set(Calendar.MILLISECOND, minute == 59 ? 999 : 0);
        return c.getTimeInMillis();
    }

    private static void save(String type, float amount, String name, long time) {
        Account a = new Account();
        a.setType(type);
        a.setAmount(amount);
        a.setCategroyName(name);
        // All records share one picture resource name, so only type, amount, name and time differ
        // between them.
        a.setPicres("classify_define");
        a.setCreatetime(time);
        a.save();
    }

    private static View openChart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_chart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChartFg) {
                return f.getView();
            }
        }
        throw new AssertionError("no chart tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BarDataSet bars(View root) {
        return ((MineBarChart) root.findViewById(R.id.mBarChart)).getData().getDataSetByIndex(0);
    }

    private static PieDataSet pie(View root) {
        return ((MinePieChart) root.findViewById(R.id.mPieChart)).getData().getDataSetByIndex(0);
    }

    /** The list row's name and share at position. */
    private static String row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.mCategoryDataRecycler);
        // The width is fixed and the height unspecified, so the list measures tall enough to lay
        // out every row before getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        View item = list.getChildAt(position);
        return text(item, R.id.tv_category_name) + " " + text(item, R.id.tv_category_share) + " " + text(item, R.id.tv_category_amount);
    }

    @Test
    public void showsTheMonthByTypeAndSwitches() {
        // This month's spending is 30.5 + 10 + 20 = 60.5 and its income 100; the 999 from last
        // month must count nowhere.
        save("0", 30.5f, "餐饮", at(0, 1, 9, 0));
        save("0", 10f, "交通", at(0, 1, 18, 0));
        save("0", 20f, "购物", at(0, 2, 12, 0));
        save("1", 100f, "工资", at(0, 3, 12, 0));
        save("0", 999f, "旅行", at(1, 15, 12, 0));
        View root = openChart();

        assertEquals("60.50", text(root, R.id.tv_chart_expense));
        assertEquals("100.00", text(root, R.id.tv_chart_income));
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月", text(root, R.id.tv_chart_month));
        assertEquals("支出", text(root, R.id.tv_text_type));
        BarDataSet bars = bars(root);
        // There is one bar per day of the current month. Day 1 sums 30.5 + 10 = 40.5 over two
        // records and day 2 has 20. Day 3 holds only income, so its spending bar is 0 with count
        // 0.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), bars.getEntryCount());
        assertEquals(40.5f, bars.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(2, ((DailyData) bars.getEntryForIndex(0).getData()).getCount());
        assertEquals(20f, bars.getEntryForIndex(1).getY(), 0.001f);
        assertEquals(1, ((DailyData) bars.getEntryForIndex(1).getData()).getCount());
        assertEquals(0f, bars.getEntryForIndex(2).getY(), 0f);
        assertEquals(0, ((DailyData) bars.getEntryForIndex(2).getData()).getCount());
        assertEquals(3, pie(root).getEntryCount());
        assertEquals("餐饮", pie(root).getEntryForIndex(0).getLabel());
        // Shares show rounded to whole percent with two decimals: 30.5 / 60.5 is 50.4 % and reads
        // 50.00%, while 10 / 60.5 is 16.5 % and reads 17.00% in the last row.
        assertEquals("餐饮 50.00% 30.50", row(root, 0));
        assertEquals("交通 17.00% 10.00", row(root, 2));

        // Switching to income rebuilds bars, pie and list from type 1: day 3 carries the 100 and
        // day 1 is empty.
        click(root, R.id.line_income);
        assertEquals("收入", text(root, R.id.tv_text_type));
        assertEquals(100f, bars(root).getEntryForIndex(2).getY(), 0.001f);
        assertEquals(0f, bars(root).getEntryForIndex(0).getY(), 0f);
        assertEquals(1, pie(root).getEntryCount());
        assertEquals("工资 100.00% 100.00", row(root, 0));

        click(root, R.id.line_expense);
        assertEquals("支出", text(root, R.id.tv_text_type));
        assertEquals(3, pie(root).getEntryCount());

        // fa_btn toggles the shown type, here from spending back to income.
        click(root, R.id.fa_btn);
        assertEquals("收入", text(root, R.id.tv_text_type));
        assertEquals("工资", pie(root).getEntryForIndex(0).getLabel());

        save("0", 5f, "餐饮", System.currentTimeMillis());
        MessageEvent event = new MessageEvent();
        event.setMessage("get_date_success");
        // A get_date_success event must make the tab reload from the database, so 60.5 + 5 gives
        // 65.50.
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("65.50", text(root, R.id.tv_chart_expense));
    }

    @Test
    public void daysSplitAtLocalMidnightAndSharesAddUpBelowOne() {
        // The 0.5 at the last millisecond of day 2 and the 0.3 at the first of day 3 must land on
        // different days. The 7 of income on day 2 stays out of the type 0 lookup.
        save("0", 0.5f, "早餐", at(0, 2, 23, 59));
        save("0", 0.3f, "公交", at(0, 3, 0, 0));
        save("1", 7f, "红包", at(0, 2, 12, 0));
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 2);
        assertEquals(1, AccountDao.getInstance().getDayAccounts(DateUtils.formatDate(day.getTime()), "0").size());
        day.set(Calendar.DAY_OF_MONTH, 3);
        assertEquals(1, AccountDao.getInstance().getDayAccounts(DateUtils.formatDate(day.getTime()), "0").size());

        Locale locale = Locale.getDefault();
        // Under a German default locale the list uses a decimal comma, so row texts follow the
        // default locale; the finally restores it for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            View root = openChart();
            PieDataSet pie = pie(root);
            float sum = 0;
            for (int i = 0; i < pie.getEntryCount(); i++) {
                sum += pie.getEntryForIndex(i).getY();
            }
            assertEquals(1f, sum, 0.011f);
            // 0.5 of the 0.8 spent is 62.5 %, which this row expects as 62,00%, and the slices
            // must sum to 1 within 0.011.
            assertEquals("早餐 62,00% 0,50", row(root, 0));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
