/*
 * Binds BillDetailFg's annotated view fields and click handlers, following ButterKnife's binding
 * pattern. The constructor finds each required view in the source layout and assigns it to a field
 * of the target fragment. It also connects the back, edit and delete views to onViewClicked
 * through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

public class BillDetailFg_ViewBinding implements Unbinder {
  private BillDetailFg target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View breakView;

  private View editView;

  private View deleteView;

  @UiThread
  public BillDetailFg_ViewBinding(final BillDetailFg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_bill_break, "field 'mIvBillBreak' and method 'onViewClicked'");
    target.mIvBillBreak = Utils.castView(view, R.id.iv_bill_break, "field 'mIvBillBreak'", ImageView.class);
    breakView = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // re-enables it, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBillHead = Utils.findRequiredViewAsType(source, R.id.iv_bill_head, "field 'mIvBillHead'", ImageView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.billAppbar = Utils.findRequiredViewAsType(source, R.id.bill_appbar, "field 'billAppbar'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.billTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'billTime'", TextView.class);
    target.tvDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
    // The edit and delete buttons have no field in the fragment, so only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailFg target = this.target;
    // target is set to null on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBillBreak = null;
    target.mIvBillHead = null;
    target.tvLabelName = null;
    target.billAppbar = null;
    target.tvTypeName = null;
    target.tvMoney = null;
    target.billTime = null;
    target.tvDetailRemark = null;

    // Removing the listeners drops their references to the fragment.
    breakView.setOnClickListener(null);
    breakView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
