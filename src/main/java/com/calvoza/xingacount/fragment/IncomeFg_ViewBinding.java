/*
 * ButterKnife binding for IncomeFg. The constructor finds each of the six views by id in source
 * and assigns it to the matching field, failing if a view is missing or has the wrong type; unbind
 * sets those fields back to null.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calvoza.xingacount.R;

public class IncomeFg_ViewBinding implements Unbinder {
  private IncomeFg target;

  @UiThread
  public IncomeFg_ViewBinding(IncomeFg target, View source) {
    this.target = target;

    target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'iv_income'", ImageView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.et_count_income = Utils.findRequiredViewAsType(source, R.id.et_count_income, "field 'et_count_income'", EditText.class);
    target.gv_income = Utils.findRequiredViewAsType(source, R.id.gv_income, "field 'gv_income'", GridView.class);
    target.mEtRemarkIncome = Utils.findRequiredViewAsType(source, R.id.tv_remark_income, "field 'mEtRemarkIncome'", TextView.class);
    target.tv_select_income = Utils.findRequiredViewAsType(source, R.id.tv_select_income, "field 'tv_select_income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFg target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_income = null;
    target.tv_income = null;
    target.et_count_income = null;
    target.gv_income = null;
    target.mEtRemarkIncome = null;
    target.tv_select_income = null;
  }
}
