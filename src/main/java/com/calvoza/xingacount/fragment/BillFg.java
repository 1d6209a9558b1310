/*
 * Shows the main bill screen: today's records in a list, today's expense and income totals, the
 * remaining budget, and this month's spending and income. loadTodayAccounts does all the querying
 * and display. It runs on every onResume, after each sort change in the popup menu, and when a
 * "get_date_success" EventBus message arrives. The sort column is shared through the
 * SharedPreferences key "file_sort". The fragment registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.calvoza.xingacount.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.act.module.CalendarActivity;
import com.calvoza.xingacount.adapter.BilltodayAdapter;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.AppConfig;
import com.calvoza.xingacount.bean.MessageEvent;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class BillFg extends BaseFragment {

    /**
     * A new adapter replaces this one on every load.
     */
    private BilltodayAdapter adapter = null;
    /**
     * Kept in a field so the checkbox listeners created inside the menu click handler can dismiss
     * the popup they belong to.
     */
    PopupWindow popupWindow = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when the fragment is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @BindView(R.id.tv_month_income)
    TextView tv_month_income;
    @BindView(R.id.iv_menu_bill)
    ImageView mIv_menu_bill;
    @BindView(R.id.tv_month_surplus)
    TextView tv_month_surplus;
    @BindView(R.id.tv_date)
    ImageView tv_date;
    @BindView(R.id.fg_bill_outlay)
    TextView fg_bill_outlay;

    @BindView(R.id.line_hot)
    LinearLayout line_hot;

    @BindView(R.id.rv_today_list)
    RecyclerView mRvTodayList;
    @BindView(R.id.tv_today_total)
    TextView mTvTodayTotal;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    public void initViews() {

        // The stored config is JSON parsed with Gson. showhot equal to "1" shows the hot row, and
        // any other value hides it.
        String appConfig = AppConfigStore.getInstance().getString("app_config");
        Gson gson = new Gson();
        AppConfig appconfig = gson.fromJson(appConfig, AppConfig.class);

        if (ObjectUtils.equals(appconfig.getShowhot(), "1")) {
            line_hot.setVisibility(View.VISIBLE);
        } else {
            line_hot.setVisibility(View.GONE);
        }
    }

    /**
     * Today's running totals, summed again by each loadTodayAccounts call.
     */
    private Float totalExpense = 0f;
    private Float totalIncome = 0f;

    @Override
    public void onResume() {
        super.onResume();
        // 加载当日账单
        loadTodayAccounts();
    }

    final void loadTodayAccounts() {
        // Both totals are reset first, because the same fields are summed again on every reload.
        totalIncome = totalExpense = 0f;// 归零
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "font/Quicksand-Bold.ttf");

        // The sort column comes from preferences and defaults to createtime; it is joined into the
        // ORDER BY clause with DESC.
        String sort = SPUtils.getInstance().getString("file_sort", "createtime");
        // createtime holds milliseconds, so it is divided by 1000 before SQLite's unixepoch
        // conversion. Both sides are formatted as local year-month-day, so only records from
        // today's local date match.
        List<Account> lists = LitePal.where("strftime('%Y-%m-%d',datetime(createtime/1000, 'unixepoch', 'localtime')) = strftime('%Y-%m-%d','now','localtime')").order(sort + " DESC").find(Account.class);
        adapter = new BilltodayAdapter(lists, context);
        mRvTodayList.setLayoutManager(new LinearLayoutManager(context));
        mRvTodayList.setAdapter(adapter);
        // 重新计算收支总额
        for (Account account : lists) {
            // Type "0" counts as expense and any other type as income. For example, records of
            // 12.5 with type 0 and 100 with type 1 give expense 12.5 and income 100.0.
            if ("0".equals(account.getType())) {
                totalExpense += account.getAmount();
            } else {
                totalIncome += account.getAmount();
            }
        }
        // The Float totals are appended as they are, so 100 shows as "100.0".
        mTvTodayTotal.setText("今日支出 ¥" + totalExpense + " 收入 ¥" + totalIncome);
        mTvTodayTotal.setTypeface(tf);
        tv_month_income.setTypeface(tf);
        tv_month_surplus.setTypeface(tf);

        // The budget is stored as a string; an empty value means no budget is set.
        String localbudget = SPUtils.getInstance().getString("budget", "");
        Float budget = 0.0F;
        if (ObjectUtils.isNotEmpty(localbudget)) {
            budget = Float.parseFloat(localbudget);
        }
        //compute remaining budget
        Float surplus = budget - totalExpense;
        // Surplus is the budget minus today's expense. With budget 500 and expense 120 it shows
        // 380.0. With no budget it shows 0.0 instead of a negative number.
        if (budget.floatValue() == 0.0F) {
            surplus = 0.0F;
        }
        tv_month_surplus.setText("剩余预算 ¥ " + surplus);

        //查询本月支出
        Float spendMonth = LitePal.where("strftime('%Y-%m',datetime(createtime/1000, 'unixepoch', 'localtime')) =  strftime('%Y-%m','now','localtime')"
                + " and type = 0")
                .sum(Account.class, "amount", Float.class);

        //查询本月收入
        Float incomeMonth = LitePal.where("strftime('%Y-%m',datetime(createtime/1000, 'unixepoch', 'localtime')) =  strftime('%Y-%m','now','localtime')"
                + " and type = 1")
                .sum(Account.class, "amount", Float.class);

        fg_bill_outlay.setTypeface(tf);

        // spendMonth and incomeMonth sum the records of type 0 and type 1 whose createtime is in
        // the current local year-month. A zero sum shows placeholder text instead of an amount.
        if(spendMonth != 0){
            fg_bill_outlay.setText("¥ "+spendMonth);
        } else {
            fg_bill_outlay.setText("暂无支出");
        }

        if(incomeMonth != 0){
            tv_month_income.setText("本月收入 ¥ "+incomeMonth);
        } else {
            tv_month_income.setText("本月收入 暂无收入");
        }

    }
    //接收到MessageEvent发出的消息（其中的get_date_success）后，会进行的相应操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only "get_date_success" triggers a reload. ThreadMode.MAIN delivers the event on the
        // main thread, where the view updates are allowed.
        if (ObjectUtils.equals(messageEvent.getMessage(), "get_date_success") ){

            loadTodayAccounts();
        }
    }

    @Override
    public void setListeners() {

        // Opens ContentActivity with key_fragment 1 and an external web page as key_url.
        line_hot.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment", 1);
            intent.putExtra("key_url", "https://tophub.today/");
            getActivity().startActivity(intent);
        });
        // Pull-to-refresh is handled by BillRefreshListener, which is given this fragment.
        refresh.setOnRefreshListener(new BillRefreshListener(this));

        // 获取视图中的日历
        tv_date.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CalendarActivity.class);
            startActivity(intent);
        });
        mIv_menu_bill.setOnClickListener(view -> {
            // A new popup is built on every tap, so its checkboxes match the sort stored at that
            // moment.
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_bill_menu, null);
            String sort = SPUtils.getInstance().getString("file_sort", "createtime");
            LinearLayout pop_menu_selecter = popView.findViewById(R.id.pop_menu_selecter);
            popView.findViewById(R.id.tv_menu_title);
            CheckBox cb_money = popView.findViewById(R.id.cb_menu_money);
            CheckBox cb_create = popView.findViewById(R.id.cb_menu_create);

            // At most one box starts checked; a stored value other than these two leaves both
            // unchecked.
            if (sort.equals("createtime")) {
                cb_create.setChecked(true);
            } else
                if (sort.equals("amount")) {
                    cb_money.setChecked(true);
                }
            // Checking a box stores its column, reloads the list and unchecks the other box. That
            // uncheck calls the other listener with isChecked false, which only dismisses the
            // popup. Any change to either box closes the popup.
            cb_money.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    SPUtils.getInstance().put("file_sort", "amount");
                    loadTodayAccounts();
                    cb_create.setChecked(false);
                }
                popupWindow.dismiss();
            });
            cb_create.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    SPUtils.getInstance().put("file_sort", "createtime");
                    loadTodayAccounts();
                    cb_money.setChecked(false);
                }
                popupWindow.dismiss();
            });
            // Taps on the menu container go to PopupMenuClickListener.
            pop_menu_selecter.setOnClickListener(new PopupMenuClickListener(this));
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with focusable and outside-touchable lets an outside
            // tap or the back key close the popup on older Android versions as well.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();


            popupWindow.showAsDropDown(mIv_menu_bill);


        });
    }


    @Override
    public void initLazyData() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same check as initData, so unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
