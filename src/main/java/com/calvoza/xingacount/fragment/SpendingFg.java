/*
 * Form for entering an expense: a grid of spending categories, an amount typed on a custom
 * keyboard, a remark dialog and a date. initData builds the category list from stored categories
 * or the ClassSpendingRes defaults, always ends it with a "自定义" tile and shows the first entry.
 * When the activity intent carries a nonzero edit_id, initData also loads that Account and fills
 * every field from it. initView and setListener then attach the keyboard and the listeners.
 * EventBus messages, registered in initData and unregistered in onDestroy, either reload the
 * categories or set the chosen date.
 */
package com.calvoza.xingacount.fragment;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.adapter.GridCategoryAdapter;
import com.calvoza.xingacount.utils.CategoryUtils;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.utils.FileOpenUtils;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.constants.ClassSpendingRes;
import com.calvoza.xingacount.constants.Extra;
import com.calvoza.xingacount.custom.RemarkDialog;
import com.calvoza.xingacount.keyboard.KeyboardUtil;
import com.calvoza.xingacount.keyboard.SafeKeyboard;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 新增消费类，支出界面
 *
 */
public class SpendingFg extends BaseFragment {
    /**
     * Released and cleared in onDestroy when set.
     */
    SafeKeyboard safeKeyboard;
    KeyboardUtil keyboardUtil;
    @BindView(R.id.iv_spending)
    ImageView iv_spending;
    @BindView(R.id.tv_spending)
    TextView tv_spending;
    @BindView(R.id.gv_class_income)
    GridView gv_class_income;
    @BindView(R.id.et_count)
    EditText et_count;
    /**
     * Gray icon names for the default categories, parallel by index to nameArray and iconArray.
     */
    String[] grayIconArray;


    @Override
    protected int getLayoutId() {
        return R.layout.fg_spending_item;
    }

    @BindView(R.id.et_remark)
    TextView mEtRemark;

    @Override
    public void onPostInit() throws Exception {

    }
    /**
     * 存放支出类型文字的数组
     */
    String[] nameArray;
    /**
     * 存放支出类型图片的数组
     */
    String[] iconArray;
    /**
     * Backs the grid; after initData or reloadCategories its last entry is always the custom tile,
     * so it is never empty.
     */
    List<IncomeGridViewBean> categoryItems = new ArrayList<>();
    GridCategoryAdapter categoryAdapter;
    /**
     * Grid position of the chosen category; stays 0 unless an edited bill's category is found in
     * the grid.
     */
    int selectedIndex = 0;
    /**
     * Epoch milliseconds from a "select_data" event; stays 0 until one arrives, while the labels
     * show today's date.
     */
    Long selectedDate = 0L;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.tv_select_date_hind)
    TextView tv_select_date_hind;
    /**
     * Taken from the edit_id intent extra; 0, the default when the extra is absent, means a new
     * bill.
     */
    int editId = 0;
    Account editAccount = null;
    Activity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        activity = getActivity();
        categoryItems = CategoryUtils.getCategories(getContext(),Extra.ACCOUNT_TYPE_EXPEND);
       // 填充支出类别信息到gridview中,没有已创建的类别时使用默认类别
        if (categoryItems.size() == 0) {
            nameArray = ClassSpendingRes.NAMES;
            iconArray = ClassSpendingRes.ICONS;
            grayIconArray = ClassSpendingRes.ICONS_GRAY;
            // Defaults get ids 0 to n-1 in array order, so the custom tile added next gets id n.
            for (int i = 0; i < nameArray.length; i++) {
                IncomeGridViewBean spendingGridViewBean = new IncomeGridViewBean();
                spendingGridViewBean.setId(i);
                spendingGridViewBean.setName(nameArray[i]);
                spendingGridViewBean.setIconRes(iconArray[i]);
                spendingGridViewBean.setIconResGray(grayIconArray[i]);
                categoryItems.add(spendingGridViewBean);
            }
        }
        addCustomCategory();
        gv_class_income.setNumColumns(4);
        categoryAdapter = new GridCategoryAdapter(getContext(), categoryItems);
        gv_class_income.setAdapter(categoryAdapter);
        // 设置第一页面的时候显示第一个
        Glide.with(getContext()).load(FileOpenUtils.getImageResId(categoryItems.get(0).getIconRes())).into(iv_spending);
        tv_spending.setText(categoryItems.get(0).getName());
        tv_select_date.setText("日期:" + DateUtils.formatDate(new Date()));
        tv_select_date_hind.setText(DateUtils.formatDateHint(new Date()));

        //如果是编辑则加载账单数据
        editId = activity.getIntent().getIntExtra("edit_id", 0);
        if (editId != 0) {
            // The matching row's fields overwrite the defaults shown above, including the date
            // labels and the header icon and name.
            editAccount = LitePal.where("id = ?", String.valueOf(editId)).findFirst(Account.class);
            mEtRemark.setText(editAccount.getAccountdesc());
            // The date labels are taken from updatetime, not createtime.
            tv_select_date.setText("日期:" + DateUtils.formatDate(editAccount.getUpdatetime()));
            tv_select_date_hind.setText(DateUtils.formatDateHint(editAccount.getUpdatetime()));
            et_count.setText(String.valueOf(editAccount.getAmount()));
            // Puts the cursor after the last digit, e.g. amount 12.5 gives "12.5", length 4,
            // selection 4.
            et_count.setSelection(String.valueOf(editAccount.getAmount()).length());
            Glide.with(getContext()).load(FileOpenUtils.getImageResId(editAccount.getPicres())).into(iv_spending);
            tv_spending.setText(editAccount.getCategroyName());
            // Finds the first grid item whose name equals the bill's category name; if none
            // matches, position stays 0 and the first item is selected.
            int position = 0;
            for (int i = 0; i < categoryItems.size(); i++) {
                IncomeGridViewBean incomeGridViewBean = categoryItems.get(i);
                if (ObjectUtils.equals(incomeGridViewBean.getName(), editAccount.getCategroyName())){
                    position = i;
                    break;
                }
            }
            categoryAdapter.setSelectedPosition(position);
            selectedIndex = position;
        }
    }
    @Override
    public void initView() {
        // The keyboard view is looked up in the activity's layout, not in this fragment's.
        keyboardView = getActivity().findViewById(R.id.keyboard_view);
        // KeyboardUtil is built around et_count with the activity passed for both context
        // arguments; the keyboard is shown before its key listener is attached.
        keyboardUtil = new KeyboardUtil(getActivity(), getActivity(), et_count, popupWindow, popupAnchor, keyboardView);
        keyboardUtil.showKeyboard();
        keyboardUtil.setOnKeyListener(new SpendingKeyListener(this));
    }

    @Override
    public void setListener() {
        //解决弹起输入软键盘和显示模拟键盘问题
        gv_class_income.setOnItemClickListener(new SpendingCategoryItemClickListener(this));
        // TYPE_NULL stops the system input method from editing et_count, leaving amount entry to
        // the custom keyboard, while the touch listener below handles taps.
        et_count.setInputType(InputType.TYPE_NULL);
        et_count.setOnTouchListener(new SpendingCountTouchListener(this));
        mEtRemark.setOnClickListener(v -> showRemarkDialog());
    }
    private void showRemarkDialog() {
        // The current remark, trimmed, seeds the dialog text.
        String remarktmp = mEtRemark.getText().toString().trim();

        RemarkDialog mRemarkDialog = new RemarkDialog(getActivity(),remarktmp);
        mRemarkDialog.setCancelable(true);
        mRemarkDialog.setCanceledOnTouchOutside(true);
        mRemarkDialog.show();
        // 唤起软键盘
        Window dialogWindow = mRemarkDialog.getWindow();
        // The dialog window is read after show(); asking for a visible soft-input state and
        // toggling the input method raises the keyboard for the remark field.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The finish listener gets this fragment; the dismiss listener gets both this fragment and
        // the dialog.
        mRemarkDialog.setOnFinishListener(new SpendingRemarkFinishListener(this));
        mRemarkDialog.setOnDismissListener(new SpendingRemarkDismissListener(this, mRemarkDialog));
    }
    /**
     * Appends the custom tile with an id equal to the list size before adding, e.g. 8 categories
     * give it id 8, the next free index.
     */
    private void addCustomCategory() {
        IncomeGridViewBean gridViewBean = new IncomeGridViewBean();
        gridViewBean.setId(categoryItems.size());
        gridViewBean.setName("自定义");
        gridViewBean.setIconRes("classify_define");
        gridViewBean.setIconResGray("classify_define");
        categoryItems.add(gridViewBean);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    private KeyboardView keyboardView;
    private PopupWindow popupWindow;
    private View popupAnchor;
    @Override
    public void onDestroy() {
        // Released only when a SafeKeyboard was set, then nulled so a later call cannot release it
        // twice.
        if (safeKeyboard != null) {
            safeKeyboard.release();
            safeKeyboard = null;
        }
        //注销EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent bus) {
        String msg = bus.getMessage();
        if (ObjectUtils.isNotEmpty(msg) && msg.equals("1")) {
            reloadCategories();
            ToastUtils.showShort((String) bus.getObj());
        }else if(StringUtils.equals(msg,"select_data")){
            selectedDate = (Long) bus.getObj();
            tv_select_date.setText("日期:" + DateUtils.formatDate(new Date(selectedDate)));
            tv_select_date_hind.setText(DateUtils.formatDateHint(new Date(selectedDate)));
        }
    }
    /**
     * Rebuilds the grid list from stored categories of type 1, falling back to the ClassSpendingRes
     * defaults when none exist. The custom tile is appended again before the adapter gets the new
     * list.
     */
    private void reloadCategories() {
        categoryItems = CategoryUtils.getCategories(getActivity(), Extra.ACCOUNT_TYPE_EXPEND);
        if (categoryItems.size() == 0) {
            nameArray = ClassSpendingRes.NAMES;
            iconArray = ClassSpendingRes.ICONS;
            grayIconArray = ClassSpendingRes.ICONS_GRAY;
            for (int i = 0; i < nameArray.length; i++) {
                IncomeGridViewBean incomeGridViewBean = new IncomeGridViewBean();
                incomeGridViewBean.setId(i);
                incomeGridViewBean.setName(nameArray[i]);
                incomeGridViewBean.setIconRes(iconArray[i]);
                incomeGridViewBean.setIconResGray(grayIconArray[i]);
                categoryItems.add(incomeGridViewBean);
            }
        }
        addCustomCategory();
        // categoryItems now refers to the rebuilt list, so later reads by position use the same
        // list handed to the adapter here.
        categoryAdapter.setData(categoryItems);
    }
}
