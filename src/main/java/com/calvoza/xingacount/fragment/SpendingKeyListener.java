/*
 * Receives KeyboardUtil's callbacks for SpendingFg's amount field; only the done key leads
 * anywhere: onFinish rewrites the field, then onCommitText saves through AddAccountActivity with
 * the page's category, remark, date and edit id.
 */
package com.calvoza.xingacount.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.keyboard.KeyboardUtil;

import java.text.DecimalFormat;

/**
 * The spending page's keyboard callbacks: shows the finished amount with two decimals and, on
 * done, saves the expense (or toasts why not).
 */
public class SpendingKeyListener implements KeyboardUtil.OnKeyListener {
    private final SpendingFg fragment;

    public SpendingKeyListener(SpendingFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onFinish(String value) {
        if (value == null || value.equals("")) {
            return;
        }
        // KeyboardUtil calls onFinish just before onCommitText and then reads the field again, so
        // this formatted text, e.g. "12.5" becoming "12.50", is the amount that gets saved.
        String showMoney = new DecimalFormat("#.00").format(Double.valueOf(value));
        fragment.et_count.setText(showMoney);
        fragment.et_count.setSelection(showMoney.length());
    }

    @Override
    public void onTextChanged(String s) {
    }

    @Override
    public void onCommitText(String content, boolean isSuccess, String msg) {
        if (!isSuccess) {
            // msg is 请输入金额 or 金额不能为0 from KeyboardUtil's checks.
            ToastUtils.showShort(msg);
            return;
        }
        ((AddAccountActivity) fragment.activity).saveAccount("0",
                (IncomeGridViewBean) fragment.categoryAdapter.getItem(fragment.selectedIndex), content,
                fragment.mEtRemark.getText().toString(), fragment.selectedDate, fragment.editId);
    }
}
