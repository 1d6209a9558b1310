/*
 * ButterKnife binding for LoansDetailFg. The constructor finds the eight annotated views by id,
 * and it also attaches a click listener to the back icon that calls onViewClicked. unbind sets the
 * fields to null and removes that listener.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calvoza.xingacount.R;

public class LoansDetailFg_ViewBinding implements Unbinder {
  private LoansDetailFg target;

  /**
   * Keeps the back icon view so unbind can remove its click listener after the fields are cleared.
   */
  private View view2131231815;

  @UiThread
  public LoansDetailFg_ViewBinding(final LoansDetailFg target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because it is needed both as a field and as the target
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_loans_break, "field 'mIvLoansBreak' and method 'onViewClicked'");
    target.mIvLoansBreak = Utils.castView(view, R.id.iv_loans_break, "field 'mIvLoansBreak'", ImageView.class);
    view2131231815 = view;
    // ButterKnife's listener that suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvLoansCount = Utils.findRequiredViewAsType(source, R.id.tv_loans_count, "field 'tvLoansCount'", TextView.class);
    target.tvLoansRate = Utils.findRequiredViewAsType(source, R.id.tv_loans_rate, "field 'tvLoansRate'", TextView.class);
    target.loansYears = Utils.findRequiredViewAsType(source, R.id.loans_years, "field 'loansYears'", TextView.class);
    target.tvCountRate = Utils.findRequiredViewAsType(source, R.id.tv_count_rate, "field 'tvCountRate'", TextView.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCountMoney'", TextView.class);
    target.rvMonthDetail = Utils.findRequiredViewAsType(source, R.id.rv_month_detail, "field 'rvMonthDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoansDetailFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoansBreak = null;
    target.tvMonthMoney = null;
    target.tvLoansCount = null;
    target.tvLoansRate = null;
    target.loansYears = null;
    target.tvCountRate = null;
    target.tvCountMoney = null;
    target.rvMonthDetail = null;

    // Removing the listener stops the view from holding a reference to the fragment through the
    // anonymous class.
    view2131231815.setOnClickListener(null);
    view2131231815 = null;
  }
}
