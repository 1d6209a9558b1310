/*
 * Offers the same loan form as businessFg: it reads amount, rate and term from three text fields
 * and the repayment type from a radio group, then starts ContentActivity with them as extras. Here
 * the commit click handler is set in initListeners rather than by annotation, so the button field
 * must already be bound when that hook runs.
 */
package com.calvoza.xingacount.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.base.BaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class fundsFg extends BaseFragment {

    @BindView(R.id.btn_commit_funds)
    Button btnCommitFunds;

    @BindView(R.id.rb_interest)
    RadioButton rbInterest;
    @BindView(R.id.rb_principal)
    RadioButton rbPrincipal;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.et_year)
    EditText etYear;
    @BindView(R.id.ed_rate)
    EditText edRate;
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_funds;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindViews() {
        // Binds against the hosting activity rather than the fragment's own view, and stores the
        // Unbinder it returns.
        unbinder = ButterKnife.bind(getActivity());
    }

    @Override

    public void initListeners() {
        // The lambda reads the fields at click time, so it sees whatever the user typed last.
        btnCommitFunds.setOnClickListener(v -> {
            String money = edMoney.getText().toString().trim();
            String rate = edRate.getText().toString().trim();
            String year = etYear.getText().toString().trim();

            // The first empty field of amount, rate and term, in that order, gets a short toast
            // and ends the click with no activity started.
            if (StringUtils.isEmpty(money)){
                ToastUtils.showShort("贷款金额不能为空");
                return;
            }
            if (StringUtils.isEmpty(rate)){
                ToastUtils.showShort("贷款利率不能为空");
                return;
            }
            if (StringUtils.isEmpty(year)){
                ToastUtils.showShort("贷款年限不能为空");
                return;
            }

            Intent  intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("key_fragment",3);

            // Any checked id other than rb_interest, including -1 when none is checked, yields
            // Loan_type 2.
            if (ObjectUtils.equals(rg_type.getCheckedRadioButtonId(), R.id.rb_interest)){
                intent.putExtra("Loan_type",1);
            }else{
                intent.putExtra("Loan_type",2);
            }

            intent.putExtra("loan_money",money);
            intent.putExtra("loan_rate",rate);
            intent.putExtra("loan_year",year);
            getActivity().startActivity(intent);
        });

    }

    @Override
    public void loadData() throws Exception {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }



}
