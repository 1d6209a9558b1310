package com.calvoza.xingacount.fragment;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvoza.xingacount.bean.MessageEvent;
import com.hb.dialog.myDialog.MyAlertInputDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The budget dialog's 确定: stores the typed number as "budget" (empty clears it), tells the bill
 * page to reload and closes the dialog; text that is not a number is refused.
 */
public class BudgetConfirmListener implements View.OnClickListener {

    private final MyAlertInputDialog dialog;

    public BudgetConfirmListener(MyFg fragment, MyAlertInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String budget = dialog.getResult().trim();
        if (!budget.isEmpty()) {
            try {
                Float.parseFloat(budget);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的预算金额");
                return;
            }
        }
        SPUtils.getInstance().put("budget", budget);
        MessageEvent event = new MessageEvent();
        event.setMessage("get_date_success");
        EventBus.getDefault().post(event);
        dialog.dismiss();
    }
}
