/*
 * Collects a loan amount, rate and term from three text fields and a repayment type from a radio
 * group, then opens ContentActivity with them as extras. The view fields are filled by a generated
 * binding, which also routes the commit button's clicks here; the other lifecycle hooks do nothing
 * in this class.
 */
package com.calvoza.xingacount.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.base.BaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class businessFg extends BaseFragment {

    @BindView(R.id.et_money_bus)
    EditText etMoneyBus;
    @BindView(R.id.et_year_bus)
    EditText etYearBus;
    @BindView(R.id.et_rate_bus)
    EditText etRateBus;
    @BindView(R.id.btn_commit_bus)
    Button btnCommitBus;
    @BindView(R.id.rb_interest)
    RadioButton rbInterest;
    @BindView(R.id.rb_principal)
    RadioButton rbPrincipal;
    @BindView(R.id.rg_type_bus)
    RadioGroup rgTypeBus;


    @Override
    protected int getLayoutId() {
        return R.layout.fg_business;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() throws Exception {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    @OnClick(R.id.btn_commit_bus)
    public void onViewClicked() {
        // Values are only trimmed and passed on as strings, so no number parsing or range check
        // happens here, and text like "abc" would pass through.
        String money = etMoneyBus.getText().toString().trim();
        String rate = etRateBus.getText().toString().trim();
        String year = etYearBus.getText().toString().trim();

        // Checks run in the order amount, rate, term; the first empty one shows a short toast and
        // ends the click without starting anything.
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

        // The int id is boxed, so this compares values; any checked id other than rb_interest,
        // including -1 when nothing is checked, gives Loan_type 2.
        if (ObjectUtils.equals(rgTypeBus.getCheckedRadioButtonId(), R.id.rb_interest)){
            intent.putExtra("Loan_type",1);
        }else{
            intent.putExtra("Loan_type",2);
        }

        intent.putExtra("loan_money",money);
        intent.putExtra("loan_rate",rate);
        intent.putExtra("loan_year",year);
        getActivity().startActivity(intent);

    }
}
