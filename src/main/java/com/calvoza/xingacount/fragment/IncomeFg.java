/*
 * Builds the income-entry screen: a four-column category grid, a header with the chosen category's
 * icon and name, an amount field fed by a custom keyboard, a remark field and a date label.
 * initData loads the stored income categories, or builds them from the ClassIncomeRes arrays when
 * none exist, and appends a final "自定义" cell. When the host intent carries a nonzero "edit_id", it
 * also fills every field from that stored Account. Grid clicks set selectedIndex, which the
 * keyboard's commit callback reads when it hands the category, amount, remark, selectedDate and
 * editId to AddAccountActivity.saveAccount. EventBus messages reload the categories or change the
 * date; registration in initData is paired with unregistration in onDestroy.
 */
package com.calvoza.xingacount.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.act.module.AddSortActivity;
import com.calvoza.xingacount.adapter.GridCategoryAdapter;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.constants.ClassIncomeRes;
import com.calvoza.xingacount.constants.Extra;
import com.calvoza.xingacount.custom.RemarkDialog;
import com.calvoza.xingacount.keyboard.KeyboardUtil;
import com.calvoza.xingacount.keyboard.SafeKeyboard;
import com.calvoza.xingacount.utils.CategoryUtils;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.utils.FileOpenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class IncomeFg extends BaseFragment {

    @BindView(R.id.iv_income)
    ImageView iv_income;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.et_count_income)
    EditText et_count_income;
    @BindView(R.id.gv_income)
    GridView gv_income;
    /**
     * Fallback arrays from ClassIncomeRes, used only when no stored categories exist; names, icons
     * and iconsGray are read at the same index, so icons and iconsGray must be at least as long as
     * names.
     */
    String[] names;
    @BindView(R.id.tv_remark_income)
    TextView mEtRemarkIncome;
    @BindView(R.id.tv_select_income)
    TextView tv_select_income;
    String[] icons;
    String[] iconsGray;
    /**
     * Cells shown in the grid; after each build the last entry is the "自定义" cell, and
     * reloadCategories replaces the list rather than editing it.
     */
    List<IncomeGridViewBean> gridItems = new ArrayList<>();
    GridCategoryAdapter adapter;
    /**
     * Index into gridItems of the category passed to saveAccount; it starts at 0 and a grid click
     * never sets it to the "自定义" position.
     */
    int selectedIndex = 0;
    /**
     * Epoch milliseconds taken from the last "select_data" event; it stays 0 until such an event
     * arrives and is not filled from an edited record's date.
     */
    Long selectedDate = 0L;
    Activity activity;
    /**
     * 0 means a new record; the value is forwarded unchanged to saveAccount.
     */
    int editId = 0;  // 编辑记录ID

    // 自定义键盘
    private View popupView;  //弹出软键盘的view
    /**
     * Neither this field nor popupView is assigned in this class; both reach KeyboardUtil as they
     * are.
     */
    private PopupWindow popupWindow;
    private KeyboardView keyboardView;

    /**
     * Created on the first touch of the amount field and released in onDestroy.
     */
    SafeKeyboard safeKeyboard;
    KeyboardUtil keyboardUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_income;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance and be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        activity = getActivity();
        // If nothing is stored, the loop below builds one cell per name, with ids 0 to
        // names.length - 1.
        gridItems = CategoryUtils.getCategories(getContext(), Extra.ACCOUNT_TYPE_INCOME);
        if (gridItems.size() == 0) {
            names = ClassIncomeRes.NAMES;
            icons = ClassIncomeRes.ICONS;
            iconsGray = ClassIncomeRes.ICONS_GRAY;
            for (int i = 0; i < names.length; i++) {
                IncomeGridViewBean bean = new IncomeGridViewBean();
                bean.setId(i);
                bean.setName(names[i]);
                bean.setIconRes(icons[i]);
                bean.setIconResGray(iconsGray[i]);
                gridItems.add(bean);
            }
        }
        // Runs after either source so the custom cell always ends the list; with 8 built-in cells
        // it gets id 8.
        addCustomCategory();

        gv_income.setNumColumns(4);
        adapter = new GridCategoryAdapter(getContext(), gridItems);
        gv_income.setAdapter(adapter);

        // gridItems always holds at least the custom cell, so get(0) exists; the header starts on
        // the first cell to match selectedIndex 0.
        Glide.with(getContext()).load(FileOpenUtils.getImageResId(gridItems.get(0).getIconRes())).into(iv_income);
        tv_income.setText(gridItems.get(0).getName());
        tv_select_income.setText("日期:" + DateUtils.formatDate(new Date()));

        // getIntExtra returns 0 when "edit_id" is absent, so a plain new-entry launch skips the
        // block below.
        editId = activity.getIntent().getIntExtra("edit_id", 0); // 编辑已有账单
        if (editId != 0) {
            // The lookup result is used directly by every line below, so the id must name an
            // existing Account.
            Account edit_account = LitePal.where("id = ?", String.valueOf(editId)).findFirst(Account.class);
            mEtRemarkIncome.setText(edit_account.getAccountdesc()); // 设置描述
            tv_select_income.setText("日期:" + DateUtils.formatDate(edit_account.getUpdatetime())); // 账单时间
            et_count_income.setText(String.valueOf(edit_account.getAmount()));  // 账单金额
            // Puts the cursor after the amount text, e.g. "12.5" gives position 4.
            et_count_income.setSelection(String.valueOf(edit_account.getAmount()).length());
            Glide.with(getContext()).load(FileOpenUtils.getImageResId(edit_account.getPicres())).into(iv_income); //图标资源
            tv_income.setText(edit_account.getCategroyName()); // 分类名称
            int select = 0;
            // The first cell whose name equals the record's category name is chosen; if none
            // matches, select stays 0 and the first cell is highlighted and used for saving.
            for (int i = 0; i < gridItems.size(); i++) {
                IncomeGridViewBean bean = gridItems.get(i);
                if (ObjectUtils.equals(bean.getName(), edit_account.getCategroyName())) {
                    select = i;
                    break;
                }
            }
            adapter.setSelectedPosition(select);
            selectedIndex = select;
        }
    }

    /**
     * Appends the cell that opens AddSortActivity. Its id is the list size before adding, and both
     * icon names are "classify_define". initData and reloadCategories each call it once after
     * building the list.
     */
    private void addCustomCategory() {
        IncomeGridViewBean bean = new IncomeGridViewBean();
        bean.setId(gridItems.size());
        bean.setName("自定义");
        bean.setIconRes("classify_define");
        bean.setIconResGray("classify_define");
        gridItems.add(bean);
    }

    @Override
    public void initView() {
        // The keyboard view is looked up in the host activity's layout, not the fragment's, so the
        // activity must contain R.id.keyboard_view.
        keyboardView = getActivity().findViewById(R.id.keyboard_view);// 初始化自定义键盘
        keyboardUtil = new KeyboardUtil(getActivity(), getActivity(), et_count_income, popupWindow, popupView, keyboardView);
        keyboardUtil.showKeyboard();
        keyboardUtil.setOnKeyListener(new KeyboardUtil.OnKeyListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onHide() {

            }

            // Reformats the finished value with "#.00", which keeps exactly two decimals and drops
            // a leading zero: "5" becomes "5.00" and "0.5" becomes ".50". parseDouble throws on
            // text that is not a number.
            @Override
            public void onFinish(String value) {
                // Null and empty values are skipped so parseDouble never sees them.
                if (value == null) {
                    return;
                }
                if (value.equals("")) {
                    return;
                }
                DecimalFormat df = new DecimalFormat("#.00");
                double money = Double.parseDouble(value);
                String showMoney = df.format(money);
                et_count_income.setText(showMoney);
                et_count_income.setSelection(showMoney.length());
            }

            @Override
            public void onTextChanged(String s) {
            }

            // On failure only msg is shown. On success the host is cast to AddAccountActivity, so
            // the fragment must live inside it, and the cell at selectedIndex is saved with type
            // "1".
            @Override
            public void onCommitText(String content, boolean isSuccess, String msg) {
                if (!isSuccess) {
                    ToastUtils.showShort(msg);
                    return;
                }
                ((AddAccountActivity) activity).saveAccount("1", (IncomeGridViewBean) adapter.getItem(selectedIndex),
                        content, mEtRemarkIncome.getText().toString(), selectedDate, editId);
            }
        });
    }


    @Override
    public void initListener() {
        gv_income.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            // The selection moves even for "自定义". That cell only opens AddSortActivity and
            // leaves the header icon and name unchanged.
            IncomeGridViewBean bean = (IncomeGridViewBean) adapter.getItem(position);
            if (bean.getName().equals("自定义")) {
                Intent intent = new Intent(getActivity(), AddSortActivity.class);
                // Tells AddSortActivity that the new category belongs to income.
                intent.putExtra("account_type", Extra.ACCOUNT_TYPE_INCOME);
                startActivity(intent);
                return;
            }
            // Reached only for real categories, so the header and the saved category stay in step.
            selectedIndex = position;
            Glide.with(getContext()).load(FileOpenUtils.getImageResId(bean.getIconRes())).into(iv_income);
            tv_income.setText(bean.getName());
        });

        // TYPE_NULL keeps the system keyboard from opening, so only the custom keyboards change
        // the amount.
        et_count_income.setInputType(InputType.TYPE_NULL); //  设置成不弹出自带键盘
        // On the first ACTION_DOWN a SafeKeyboard is built once and bound to the amount field.
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        et_count_income.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (safeKeyboard == null) {
                    safeKeyboard = new SafeKeyboard.Builder(getActivity(), R.layout.layout_safe_keyboard_view).
                            layout_type(SafeKeyboard.KEYBOARD_TYPE_DEFAULT).
                            build(et_count_income);
                }
                return false;
            }
            return false;
        });

        // 点击备注内容
        mEtRemarkIncome.setOnClickListener(v -> showRemarkDialog());
    }

    /**
     * Opens RemarkDialog with the current trimmed remark, asks for the system soft keyboard, and
     * writes the dialog's finished text back to the remark view, which saveAccount later reads.
     */
    private void showRemarkDialog() {
        String remarktmp = mEtRemarkIncome.getText().toString().trim();
        final RemarkDialog dialogw = new RemarkDialog(getActivity(), remarktmp);
        dialogw.setCancelable(true);
        dialogw.setCanceledOnTouchOutside(true);
        dialogw.show();
        // The soft-input mode is set after show(). toggleSoftInput flips the keyboard's current
        // state rather than forcing it open.
        dialogw.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);

        dialogw.setOnFinishListener(new RemarkDialog.OnFinishListener() {
            @Override
            public void onFinish(String str) {
                mEtRemarkIncome.setText(str);
            }
        });

        dialogw.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogw.dismiss();
            }
        });
    }


    @Override
    public void onLazyLoad() throws Exception {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs on the main thread, so views can be updated directly. "2" reloads the grid and shows
     * obj as a toast; "select_data" expects obj to be a Long in epoch milliseconds. Any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();

        // isNotEmpty handles a null message before equals is called.
        if (ObjectUtils.isNotEmpty(message) && message.equals("2")) {
            reloadCategories(); //重新加载数据
            ToastUtils.showShort((String) messageEvent.getObj());
        } else if ( StringUtils.equals(message,"select_data") ) {
            selectedDate = (Long) messageEvent.getObj();
            tv_select_income.setText("日期:" + DateUtils.formatDate(new Date(selectedDate)));
        }
        return;
    }

    /**
     * Rebuilds the list the same way initData does and hands it to the adapter; selectedIndex and
     * the header are left as they were.
     */
    private void reloadCategories() {
        gridItems = CategoryUtils.getCategories(getActivity(), Extra.ACCOUNT_TYPE_INCOME);
        if (gridItems.size() == 0) {
            names = ClassIncomeRes.NAMES;
            icons = ClassIncomeRes.ICONS;
            iconsGray = ClassIncomeRes.ICONS_GRAY;
            for (int i = 0; i < names.length; i++) {
                IncomeGridViewBean bean = new IncomeGridViewBean();
                bean.setId(i);
                bean.setName(names[i]);
                bean.setIconRes(icons[i]);
                bean.setIconResGray(iconsGray[i]);
                gridItems.add(bean);
            }
        }
        addCustomCategory();
        adapter.setData(gridItems);
    }

    /**
     * Releases the SafeKeyboard and drops the reference before unregistering from EventBus.
     */
    @Override
    public void onDestroy() {
        if (safeKeyboard != null) {
            safeKeyboard.release();
            safeKeyboard = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
