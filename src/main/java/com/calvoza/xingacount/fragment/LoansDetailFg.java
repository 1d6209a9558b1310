/*
 * Shows a loan repayment summary and a monthly schedule. initData reads the loan type, years, rate
 * and amount (in units of ten thousand) from the host activity's intent. When the type is 1 it
 * calls LoanCalculator.calculateEqualInstallment, and otherwise calculateEqualPrincipal. The
 * strings in the returned map go into the summary views and its "obj" list fills the RecyclerView.
 * Views are bound in onCreateView and unbound in onDestroyView, and the back icon finishes the
 * activity.
 */
package com.calvoza.xingacount.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.adapter.LoansMonthAdapter;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.LoansMonth;
import com.calvoza.xingacount.utils.LoanCalculator;
import com.calvoza.xingacount.utils.StatusBarUtils;

import java.util.List;
import java.util.Map;

/*
贷款详情：
 */
public class LoansDetailFg extends BaseFragment {
    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_loans_break)
    ImageView mIvLoansBreak;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_loans_count)
    TextView tvLoansCount;
    @BindView(R.id.tv_loans_rate)
    TextView tvLoansRate;
    @BindView(R.id.loans_years)
    TextView loansYears;
    @BindView(R.id.tv_count_rate)
    TextView tvCountRate;
    @BindView(R.id.tv_count_money)
    TextView tvCountMoney;
    @BindView(R.id.rv_month_detail)
    RecyclerView rvMonthDetail;  // 每月还款明细
    Activity activity;
    LoansMonthAdapter monthAdapter = null; // 每期还款配置
    /**
     * Result map from LoanCalculator; the String values and the "obj" list are read by key in
     * initData.
     */
    Map<String, Object> loanResult = null;

    /**
     * The arguments bundle is empty; all loan inputs come from the activity intent.
     */
    public static LoansDetailFg newInstance() {
        Bundle args = new Bundle();
        LoansDetailFg fragment = new LoansDetailFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_loans_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = getActivity();
        StatusBarUtils.setStatusBarColor(getActivity(), Color.parseColor("#008577"));
        // A missing "Loan_type" defaults to 1. "loan_year" must be a whole-number string and
        // "loan_money" and "loan_rate" decimals, or parsing throws.
        final int loan_type = activity.getIntent().getIntExtra("Loan_type", 1);// 贷款类型
        final String year = activity.getIntent().getStringExtra("loan_year");  // 贷款年限
        final String rate = activity.getIntent().getStringExtra("loan_rate");  // 贷款利率
        final String money = activity.getIntent().getStringExtra("loan_money"); // 贷款总额：万元
        // Years become monthly periods, e.g. "20" gives 240, and "50" for the amount gives
        // 500000.0 on the next line.
        int months = Integer.parseInt(year) * 12;                         //期数
        double loanMoney = Double.parseDouble(money) * 10000;  //总贷款额
        // Passed to the calculator unchanged and shown with a trailing %, e.g. "4.9" is displayed
        // as "4.9%".
        double loanRate = Double.parseDouble(rate);                      //利率
        /*通过不同的贷款类型来判断用哪个方法*/
        if (loan_type == 1) {
            loanResult = LoanCalculator.calculateEqualInstallment(loanMoney, months, loanRate);
        } else {
            loanResult = LoanCalculator.calculateEqualPrincipal(loanMoney, months, loanRate);
        }
        // Each value is cast to String and shown as returned; a missing key shows nothing, and a
        // non-String value throws ClassCastException.
        String totalMoney = (String) loanResult.get("totalMoney");
        String principal = (String) loanResult.get("principal");
        String interest = (String) loanResult.get("interest");
        String firstMonth = (String) loanResult.get("firstMonth");

        tvMonthMoney.setText(firstMonth);
        tvLoansCount.setText(principal);
        tvLoansRate.setText(rate + "%");
        loansYears.setText(year +"年");
        tvCountRate.setText(interest);
        tvCountMoney.setText(totalMoney);

        // 下部分列表
        List<LoansMonth> list = (List<LoansMonth>) loanResult.get("obj");
        monthAdapter = new LoansMonthAdapter(list, context);
        rvMonthDetail.setLayoutManager(new LinearLayoutManager(context));
        rvMonthDetail.setAdapter(monthAdapter);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onLazyLoad() throws Exception {

    }

    /**
     * Binds the annotated views to the inflated layout and keeps the Unbinder for onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Closes the host activity, which leaves this screen.
     */
    @OnClick(R.id.iv_loans_break)
    public void onViewClicked() {
        activity.finish();
    }
}
