/*
 * Shows one saved bill record. initData reads the record id from the hosting activity's intent
 * extra "account_id". onResume reloads that record from the LitePal database each time the
 * fragment comes back to the foreground, so changes made on the edit screen show up. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView. The back, edit and delete
 * buttons all go through onViewClicked.
 */
package com.calvoza.xingacount.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.utils.FileOpenUtils;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.utils.StatusBarUtils;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import org.litepal.LitePal;

public class BillDetailFg extends BaseFragment {

    /**
     * The arguments bundle stays empty because the record id is taken from the activity's intent.
     */
    public static BillDetailFg newInstance() {
        Bundle args = new Bundle();
        BillDetailFg fragment = new BillDetailFg();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    /**
     * 0 means no record, and loadAccountDetail returns at once while the id is 0.
     */
    int accountId = 0;
    Account account = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_bill_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getActivity(), Color.parseColor("#008577"));
        // If the extra is missing, the default 0 is used and the detail views stay unfilled.
        accountId = getActivity().getIntent().getIntExtra("account_id", 0);

    }

    public void loadAccountDetail() {
        if (accountId == 0) {
            return;
        }

        // The id is passed as a bound string argument, and findFirst returns the first matching
        // row.
        account = LitePal.where("id = ?", String.valueOf(accountId)).findFirst(Account.class);

        tvLabelName.setText(account.getCategroyName());
        tvMoney.setText(String.valueOf(account.getAmount()));
        // An empty description clears the text, so a reload never keeps a remark left over from
        // the last load.
        if (ObjectUtils.isNotEmpty(account.getAccountdesc())) {
            tvDetailRemark.setText(account.getAccountdesc());
        } else {
            tvDetailRemark.setText("");
        }

        // Type "1" is shown as income; any other value, including "0", is shown as expense.
        if (account.getType().equals("1")) {
            tvTypeName.setText("收入");
        } else {
            tvTypeName.setText("支出");
        }

        billTime.setText(DateUtils.formatDateTime(account.getCreatetime()));

        // The stored picture value is turned into an image resource by
        // FileOpenUtils.getImageResId, and Glide loads that resource into the header icon.
        Glide.with(getContext()).load(FileOpenUtils.getImageResId(account.getPicres())).into(mIvBillHead);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than once in initData refreshes the screen after returning from
        // AddAccountActivity.
        loadAccountDetail();
    }

    @Override
    public void initViews() {

    }
    @BindView(R.id.iv_bill_break)
    ImageView mIvBillBreak;
    @BindView(R.id.iv_bill_head)
    ImageView mIvBillHead;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bill_time)
    TextView billTime;
    @BindView(R.id.bill_appbar)
    RelativeLayout billAppbar;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;

    @Override
    public void setListeners() {

    }

    @Override
    public void initLazyData() throws Exception {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_edit, R.id.btn_delete, R.id.iv_bill_break})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bill_break:
                getActivity().finish();
                break;
            case R.id.btn_edit:
                Intent intent =new Intent(getActivity(), AddAccountActivity.class);
                // The same id is passed as edit_id, together with the record's type, to open the
                // edit screen for this record.
                intent.putExtra("edit_id",accountId);
                intent.putExtra("accountType", account.getType());
                getActivity().startActivity(intent);
                break;
            case R.id.btn_delete:

                // Deletion itself is left to DeleteConfirmListener, which is given this fragment.
                showConfirmDialog("是否删除?", new DeleteConfirmListener(this));

                break;
        }
    }
}
