/*
 * Screen for entering a bookkeeping record. It holds a two-page pager, with spending on page 0 and
 * income on page 1, kept in step with two radio buttons in both directions. The accountType extra
 * picks the starting page. saveAccount creates a LitePal Account, or updates one, then posts
 * "get_date_success" on EventBus and closes the screen.
 */
package com.calvoza.xingacount.act.module;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.base.BaseActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.custom.MorePreloadViewPager;
import com.calvoza.xingacount.fragment.IncomeFg;
import com.calvoza.xingacount.fragment.SpendingFg;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

//记账界面
public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.ll_title_return)
    FrameLayout ll_title_return;
    @BindView(R.id.fg_viewpager)
    MorePreloadViewPager fgViewpager;
    @BindView(R.id.rb_income)
    RadioButton rb_income;
    @BindView(R.id.rb_expend)
    RadioButton rb_expend;

    SpendingFg spendingFragment;
    IncomeFg incomeFragment;
    /**
     * List order is the page order that the page listener and radio buttons assume: index 0 is
     * spending and index 1 is income.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        spendingFragment = new SpendingFg();
        incomeFragment = new IncomeFg();
        fragments.add(spendingFragment);
        fragments.add(incomeFragment);
        FragmentPagerAdapter viewPagerAdapter = new AccountPagerAdapter(this, getSupportFragmentManager());
        fgViewpager.setAdapter(viewPagerAdapter);
        fgViewpager.setOnPageChangeListener(new AccountPageChangeListener());
        /**
         * 通过传参数的方式进行判断默认是哪个选项
         */
        String type = this.getIntent().getStringExtra("accountType");
        // ObjectUtils.equals is null-safe, so a missing extra, or any value other than "0" or "1",
        // leaves the pager on its default item.
        if (ObjectUtils.equals(type, "0")) {
            fgViewpager.setCurrentItem(0);
        } else if (ObjectUtils.equals(type, "1")) {
            fgViewpager.setCurrentItem(1);
        }


    }

    /**
     * Carries page changes to the radio buttons; indices other than 0 and 1 change nothing.
     */
    class AccountPageChangeListener implements MorePreloadViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            if (arg0 == 0) {
                rb_expend.setChecked(true);
            } else if (arg0 == 1) {
                rb_income.setChecked(true);
            }
        }
    }


    @Override
    public void initListen() {
        ll_title_return.setOnClickListener((View v) -> {
            finish();
        });
        // Carries button taps to the pager, the reverse direction of AccountPageChangeListener.
        rb_income.setOnClickListener((View v) -> {
            fgViewpager.setCurrentItem(1);
        });
        rb_expend.setOnClickListener((View v) -> {
            fgViewpager.setCurrentItem(0);
        });
    }

    @Override
    public void processLogic() {

    }

    /**
     * Saves a record from one of the pages (type "0" spending, "1" income), or updates record
     * editId when it is not 0, then tells the bill pages and closes. date is the picked epoch ms,
     * 0 for now (or, when editing, for the record's own date).
     */
    public void saveAccount(String type, IncomeGridViewBean category, String amount, String remark, long date, int editId) {
        // An editId of 0, or an id with no stored row (find returns null), falls through to
        // creating a new record.
        Account account = editId != 0 ? LitePal.find(Account.class, editId) : null;
        if (account == null) {
            account = new Account();
            // Only new records default a 0 date to now. Editing with date 0 skips the block below,
            // so the record keeps its stored createtime and updatetime.
            if (date == 0) {
                date = System.currentTimeMillis();
            }
        }
        if (date != 0) {
            account.setCreatetime(date);
            account.setUpdatetime(new Date(date));
        }
        account.setType(type);
        account.setCategroyName(category.getName());
        account.setPicres(category.getIconRes());
        // amount must parse as a float. Input such as "" or "12a" throws NumberFormatException
        // before save, so nothing is written and the screen stays open.
        account.setAmount(Float.valueOf(amount));
        account.setAccountdesc(remark);
        // LitePal save inserts a new object and updates an object that was loaded by find.
        account.save();
        MessageEvent event = new MessageEvent();
        // Receivers recognize this event by the exact message text.
        event.setMessage("get_date_success");
        EventBus.getDefault().post(event);
        // The screen closes only after the record is saved and the event is posted.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
