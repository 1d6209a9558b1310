/*
 * Robolectric tests of the bill screens, driving real activities over the LitePal database. They
 * cover the main bill page with its today and month totals, the sort menu, the record detail with
 * edit and delete, the budget dialog, the calendar and the search page. Each test saves Account
 * rows, builds an activity, clicks views and idles the main looper so posted work runs. It then
 * checks texts, list sizes, stored preferences and the intents the app started.
 */
package com.calvoza.xingacount.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.act.MainActivity;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.act.module.CalendarActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.SeekHistory;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class BillTest {

    /**
     * Preferences are wiped before each test, so a budget, sort order or other setting left by one
     * test cannot change another's totals or order.
     */
    @Before
    public void clearPrefs() {
        SPUtils.getInstance().clear(true);
    }

    /**
     * These tests treat type 0 as spending and 1 as income, as the totals they check show.
     */
    private static Account save(String type, float amount, String name, String remark, long time) {
        Account a = new Account();
        a.setType(type);
        a.setAmount(amount);
        a.setCategroyName(name);
        a.setAccountdesc(remark);
        a.setCreatetime(time);
        a.save();
        return a;
    }

    private static void idle() {
        // Runs everything queued on the main looper, so clicks that post work have taken effect
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        // A RecyclerView creates no child rows until it is measured and laid out. 800 by 2000
        // pixels is room for the few rows these tests make, so getChildAt can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list.getChildAt(index);
    }

    private static int count(View root, int listId) {
        // Counts the adapter's items, which works without laying the list out.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    private static View main() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity.getWindow().getDecorView();
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Pops the next activity intent the application started, so each call returns a different one
     * and a test sees them in start order.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search of the view tree that returns the first matching view; it is used for
     * views without ids, such as the dialog's input and buttons.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void billPageShowsTodayAndMonthTotalsAndHotList() {
        AppConfigStore.getInstance().putString("app_config", "{\"showhot\":\"1\"}");
        long now = System.currentTimeMillis();
        // The 00:30 record falls in today and in this month. The two from 40 days ago always fall
        // in an earlier month, since no month spans more than 31 days, so they count nowhere.
        save("0", 120.5f, "餐饮", "午饭", now);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 30);
        save("1", 1000f, "工资", "", midnight.getTimeInMillis());
        save("0", 30f, "交通", "", now - 40L * 24 * 3600 * 1000);
        save("1", 500f, "奖金", "", now - 40L * 24 * 3600 * 1000);

        View bill = main();
        assertEquals(2, count(bill, R.id.rv_today_list));
        assertEquals("今日支出 ¥120.5 收入 ¥1000.0", text(bill, R.id.tv_today_total));
        assertEquals("¥ 120.5", text(bill, R.id.fg_bill_outlay));
        assertEquals("本月收入 ¥ 1000.0", text(bill, R.id.tv_month_income));
        // No budget is stored after clearPrefs, so the surplus shows 0.0.
        assertEquals("剩余预算 ¥ 0.0", text(bill, R.id.tv_month_surplus));

        click(bill, R.id.line_hot);
        // With showhot set to 1 the hot entry is visible and opens the content page with
        // key_fragment 1.
        assertEquals(1, started().getIntExtra("key_fragment", 0));
    }

    @Test
    public void sortMenuRemembersAmountOrderAndOpensSearch() {
        AppConfigStore.getInstance().putString("app_config", "{\"showhot\":\"0\"}");
        long now = System.currentTimeMillis();
        save("0", 20f, "餐饮", "", now);
        // The newer 20 comes first in the default order, and switching to amount order must put
        // the 80 first.
        save("0", 80f, "购物", "", now - 1);
        View bill = main();
        assertEquals(View.GONE, bill.findViewById(R.id.line_hot).getVisibility());
        assertEquals("-20.0", text(row(bill, R.id.rv_today_list, 0), R.id.tv_bill_item_amount));

        click(bill, R.id.iv_menu_bill);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView(), R.id.cb_menu_money);
        assertFalse(menu.isShowing());
        // The choice is stored under file_sort and comes back as the checked box the next time the
        // menu opens.
        assertEquals("amount", SPUtils.getInstance().getString("file_sort"));
        assertEquals("-80.0", text(row(bill, R.id.rv_today_list, 0), R.id.tv_bill_item_amount));

        click(bill, R.id.iv_menu_bill);
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((android.widget.CheckBox) menu.getContentView().findViewById(R.id.cb_menu_money)).isChecked());
        click(menu.getContentView(), R.id.pop_menu_selecter);
        assertFalse(menu.isShowing());
        assertEquals(4, started().getIntExtra("key_fragment", 0));

        click(bill, R.id.tv_date);
        assertEquals(CalendarActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void detailShowsRecordEditsAndDeletesIt() {
        Account account = save("0", 66f, "交通", "打车", System.currentTimeMillis());
        View bill = main();
        // Tapping today's only row starts the detail content page with key_fragment 2, which open
        // then builds from that intent.
        row(bill, R.id.rv_today_list, 0).performClick();
        Intent intent = started();
        assertEquals(2, intent.getIntExtra("key_fragment", 0));
        Activity detail = open(intent);
        View page = detail.getWindow().getDecorView();
        assertEquals("交通", text(page, R.id.tv_label_name));
        assertEquals("66.0", text(page, R.id.tv_money));
        assertEquals("支出", text(page, R.id.tv_type_name));
        assertEquals("打车", text(page, R.id.tv_detail_remark));

        click(page, R.id.btn_edit);
        Intent edit = started();
        assertEquals(AddAccountActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the record's id and type to AddAccountActivity.
        assertEquals(account.getId(), edit.getIntExtra("edit_id", 0));
        assertEquals("0", edit.getStringExtra("accountType"));

        click(page, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(LitePal.findAll(Account.class).isEmpty());
        assertTrue(detail.isFinishing());
        assertEquals(0, count(bill, R.id.rv_today_list));
        assertEquals("今日支出 ¥0.0 收入 ¥0.0", text(bill, R.id.tv_today_total));
    }

    @Test
    public void budgetDialogStoresBudgetForTheSurplus() {
        SPUtils.getInstance().put("budget", "200");
        save("0", 120f, "餐饮", "", System.currentTimeMillis());
        View root = main();
        click(root, R.id.rb_me);
        click(root, R.id.line_me_budget);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's input has no id here, so it is found by type, and the confirm button by its
        // 确定 text.
        EditText input = (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        assertEquals("200", input.getText().toString());
        input.setText("500");
        find(dialog.getWindow().getDecorView(), v -> v instanceof Button && "确定".equals(((Button) v).getText().toString())).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("500", SPUtils.getInstance().getString("budget"));
        // Example: a budget of 500 minus this month's 120 spending gives 380.0.
        assertEquals("剩余预算 ¥ 380.0", text(root, R.id.tv_month_surplus));
    }

    @Test
    public void calendarShowsThePickedDay() {
        Calendar day = Calendar.getInstance();
        // Day 1 of this month, or day 2 when today is the 1st, so the picked day always differs
        // from today; noon keeps it clear of midnight.
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        day.set(Calendar.HOUR_OF_DAY, 12);
        save("0", 10f, "餐饮", "", day.getTimeInMillis());
        save("1", 50f, "工资", "", day.getTimeInMillis() + 1);
        save("0", 99f, "购物", "", System.currentTimeMillis());
        Activity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View page = calendar.getWindow().getDecorView();
        // The calendar opens on today, which holds only the 99 record.
        assertEquals(1, count(page, R.id.rv_day_account));

        // The calendar library's day cells are matched by class name and by their getDate result,
        // read by reflection.
        find(page, v -> v.getClass().getSimpleName().equals("DayView")
                && CalendarDay.from(day).equals(ReflectionHelpers.callInstanceMethod(v, "getDate"))).performClick();
        idle();
        assertEquals(DateUtils.formatDate(day.getTime()), text(page, R.id.tv_title_time));
        assertEquals(2, count(page, R.id.rv_day_account));
        assertEquals("支出 ¥10.0", text(page, R.id.tv_expend));
        assertEquals("收入 ¥50.0", text(page, R.id.tv_income));
        // Example: 50 income minus 10 spending gives a balance of 40.0.
        assertEquals("结余 ¥40.0", text(page, R.id.tv_all));

        click(page, R.id.iv_title_left);
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void searchFindsByRemarkOrCategoryAndKeepsHistoryOnce() {
        save("0", 88f, "餐饮", "火锅", System.currentTimeMillis());
        save("0", 4f, "交通", "地铁", System.currentTimeMillis());
        Activity seek = open(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 4));
        View page = seek.getWindow().getDecorView();
        EditText box = page.findViewById(R.id.ed_search_content);

        click(page, R.id.tv_seek_start);
        // An empty query only shows a toast.
        assertEquals("请输入搜索关键字", text(ShadowToast.getLatestToast().getView(), android.R.id.message));

        box.setText("火锅");
        click(page, R.id.tv_seek_start);
        // Searching the same word twice must store it in the history once, so 火锅 twice and then 交通
        // leave two entries.
        click(page, R.id.tv_seek_start);
        assertEquals("共1条搜索结果", text(page, R.id.tv_total));
        assertEquals("餐饮", text(row(page, R.id.rv_seek_list, 0), R.id.tv_bill_item_name));
        box.setText("交通");
        click(page, R.id.tv_seek_start);
        // 交通 matches by category name, where 火锅 matched by remark.
        assertEquals("-4.0", text(row(page, R.id.rv_seek_list, 0), R.id.tv_bill_item_amount));
        assertEquals(2, LitePal.findAll(SeekHistory.class).size());
        box.setText("没有");
        click(page, R.id.tv_seek_start);
        assertEquals(View.VISIBLE, page.findViewById(R.id.seek_null_hint).getVisibility());

        click(page, R.id.iv_del_content);
        // Clearing the box shows the history: 火锅, 交通 and 没有, since a search with no result is also
        // kept.
        assertEquals(3, count(page, R.id.rv_seek_history));
        // Tapping the first history row, which holds 火锅, fills the box and reruns that search.
        row(page, R.id.rv_seek_history, 0).performClick();
        idle();
        assertEquals("火锅", box.getText().toString());
        assertEquals("共1条搜索结果", text(page, R.id.tv_total));

        click(page, R.id.iv_del_content);
        // Clearing the history deletes every SeekHistory row and hides the list.
        click(page, R.id.btn_clear_history);
        assertTrue(LitePal.findAll(SeekHistory.class).isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.rv_seek_history).getVisibility());
    }
}
