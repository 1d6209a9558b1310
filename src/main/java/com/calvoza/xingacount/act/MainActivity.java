/*
 * Home screen with a bottom bar of five radio buttons. Four of them switch between fragments that
 * share the fl_content container. The middle one opens AddAccountActivity instead of switching
 * tabs. initView starts an update check, logs an event, shows the bill tab and shrinks the tab
 * icons. initListen wires each button. processLogic shows a protocol dialog unless a stored flag
 * says to skip it, and then leads to the storage-permission dialog.
 */
package com.calvoza.xingacount.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.enums.TabType;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.base.BaseActivity;
import com.calvoza.xingacount.custom.PermissionDialog;
import com.calvoza.xingacount.custom.ProtocolDialog;
import com.calvoza.xingacount.fragment.BillFg;
import com.calvoza.xingacount.fragment.ChartFg;
import com.calvoza.xingacount.fragment.MoveStateFg;
import com.calvoza.xingacount.fragment.MyFg;
import com.calvoza.xingacount.update.AppUpdater;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;

import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.rb_bill)
    RadioButton mBillRb;
    @BindView(R.id.rb_chart)
    RadioButton mChartRb;
    @BindView(R.id.rb_add)
    RadioButton mAddrb;
    @BindView(R.id.rb_movestate)
    RadioButton mMoveStateRb;
    @BindView(R.id.rb_me)
    RadioButton mMeRb;

    private BillFg billFragment; //记账界面
    private ChartFg chartFragment; //图表界面
    private MoveStateFg moveStateFragment; //动静界面
    private MyFg myFragment; //我的界面
    /**
     * Replaced on every switchFragment call, because a transaction can be committed only once; it
     * is not used outside that method.
     */
    private FragmentTransaction transaction;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_main;

    }

    @Override
    public void initView() {
        //开始检查更新
        String url = "https://203.0.113.10:8080/xingservice-1.0.0/update/getVersionInfo";
        AppUpdater.startUpdate(url, MainActivity.this);
        // Records one "mainAct" event each time the view is initialized.
        StatService.onEvent(MainActivity.this, "mainAct", "无", 1);
        //1.默认要添加第一个Fragment --记账
        switchFragment(TabType.bill);
        //给底部导航图标设置大小---三分之二
        RadioButton[] rbs = new RadioButton[]{mBillRb, mChartRb, mAddrb, mMoveStateRb, mMeRb};
        // Every button must have a top drawable: only index 1 of the left, top, right, bottom
        // array is used, and the other three are cleared.
        for (int i = 0; i < rbs.length; i++) {
            RadioButton rb = rbs[i];
            Drawable[] drs = rb.getCompoundDrawables();
            // Multiplying before dividing keeps precision; a 50 px minimum width becomes 50*2/3 =
            // 33, not 50/3*2 = 32.
            Rect r = new Rect(0, 0, drs[1].getMinimumWidth() * 2 / 3, drs[1].getMinimumHeight() * 2 / 3);
            drs[1].setBounds(r);
            rb.setCompoundDrawables(null, drs[1], null, null);
        }
    }

    /**
     * 显示所选标签对应的Fragment，隐藏其余的
     *
     * @param fragmentEnum
     */
    final void switchFragment(TabType fragmentEnum) {
        // Every call builds one transaction that both creates the fragments, if needed, and sets
        // which one is visible, so the two never commit separately.
        FragmentManager manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        //通过判断确保init只执行一次
        if (billFragment == null) {
            // 重建后系统恢复的旧Fragment先移除，以免与新加的四个重叠
            for (Fragment restored : manager.getFragments()) {
                if (restored.getId() == R.id.fl_content) {
                    transaction.remove(restored);
                }
            }
            // All four fragments are created together, so a null billFragment is the only flag the
            // switch cases rely on to know the others exist too.
            billFragment = new BillFg();
            chartFragment = new ChartFg();
            moveStateFragment = new MoveStateFg();
            myFragment = new MyFg();
            //添加到FragmentTranstation
            transaction.add(R.id.fl_content, billFragment);
            transaction.add(R.id.fl_content, chartFragment);
            transaction.add(R.id.fl_content, moveStateFragment);
            transaction.add(R.id.fl_content, myFragment);
        }
        // Each case shows exactly one fragment and hides the other three. The fragments are kept
        // alive rather than replaced, so their state survives tab changes.
        switch (fragmentEnum) {
            case bill:
                transaction.show(billFragment);
                transaction.hide(chartFragment);
                transaction.hide(moveStateFragment);
                transaction.hide(myFragment);
                break;
            case chart:
                transaction.hide(billFragment);
                transaction.show(chartFragment);
                transaction.hide(moveStateFragment);
                transaction.hide(myFragment);
                break;
            case movestate:
                transaction.hide(billFragment);
                transaction.hide(chartFragment);
                transaction.show(moveStateFragment);
                transaction.hide(myFragment);
                break;
            case my:
                transaction.hide(billFragment);
                transaction.hide(chartFragment);
                transaction.hide(moveStateFragment);
                transaction.show(myFragment);
                break;
        }
        // commit is asynchronous; the show and hide steps apply when the fragment manager runs its
        // pending transactions.
        transaction.commit();
    }

    @Override
    public void initListen() {
        mBillRb.setOnClickListener(v -> {
            switchFragment(TabType.bill);
        });
        mChartRb.setOnClickListener(new ChartTabClickListener(this));
        mMoveStateRb.setOnClickListener(v -> {
            switchFragment(TabType.movestate);
        });
        mMeRb.setOnClickListener(v -> {
            switchFragment(TabType.my);
        });
        mAddrb.setOnClickListener(v -> {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when touch feedback is
            // off in system settings. The current tab is left unchanged.
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            Intent intent = new Intent(this, AddAccountActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void processLogic() {
        // A missing key reads as false, so the protocol dialog appears until true is stored under
        // isShowProtocol.
        if (SPUtils.getInstance().getBoolean("isShowProtocol")) {
            showPermissionDialog();
            return;
        }
        ProtocolDialog protocolDialog = new ProtocolDialog(this);
        // The permission dialog follows whichever way the protocol dialog is dismissed.
        protocolDialog.setOnDismissListener(dialog -> showPermissionDialog());
        protocolDialog.show();
    }

    /**
     * Explains and requests the dangerous permissions of the manifest that are not granted yet.
     */
    private void showPermissionDialog() {
        // Only the storage-write permission is checked. When it is already granted, no dialog
        // appears.
        List<String> permissions = Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(this, permissions.get(0)) != PackageManager.PERMISSION_GRANTED) {
            new PermissionDialog(this, this, permissions).show();
        }
    }


}
