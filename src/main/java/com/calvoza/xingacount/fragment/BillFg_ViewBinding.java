/*
 * Fills the view fields of a BillFg from its inflated layout and clears them again on unbind, so
 * the fragment stops holding those views.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

/**
 * Holds the fragment between binding and unbind; a null target marks the binding as cleared.
 */
public class BillFg_ViewBinding implements Unbinder {
  private BillFg target;

  @UiThread
  public BillFg_ViewBinding(BillFg target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. A missing
    // view, or one of another type, fails at once with an exception that names the field in the
    // quoted text, so the layout ids and the field types must stay in step.
    target.mRvTodayList = Utils.findRequiredViewAsType(source, R.id.rv_today_list, "field 'mRvTodayList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mTvTodayTotal = Utils.findRequiredViewAsType(source, R.id.tv_today_total, "field 'mTvTodayTotal'", TextView.class);
    target.fg_bill_outlay = Utils.findRequiredViewAsType(source, R.id.fg_bill_outlay, "field 'fg_bill_outlay'", TextView.class);
    target.tv_month_income = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tv_month_income'", TextView.class);
    target.tv_month_surplus = Utils.findRequiredViewAsType(source, R.id.tv_month_surplus, "field 'tv_month_surplus'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", ImageView.class);
    target.mIv_menu_bill = Utils.findRequiredViewAsType(source, R.id.iv_menu_bill, "field 'mIv_menu_bill'", ImageView.class);
    target.line_hot = Utils.findRequiredViewAsType(source, R.id.line_hot, "field 'line_hot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling the target before clearing the fields makes a second unbind throw
    // instead of running twice.
    BillFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to its views while the fragment object
    // itself lives on.
    target.mRvTodayList = null;
    target.refresh = null;
    target.mTvTodayTotal = null;
    target.fg_bill_outlay = null;
    target.tv_month_income = null;
    target.tv_month_surplus = null;
    target.tv_date = null;
    target.mIv_menu_bill = null;
    target.line_hot = null;
  }
}
