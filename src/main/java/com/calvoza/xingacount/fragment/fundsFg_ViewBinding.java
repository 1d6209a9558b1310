/*
 * Assigns fundsFg's seven view fields from views found by id under a root view and nulls them all
 * in unbind; unlike the businessFg binding it attaches no listener, since fundsFg sets its own.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

public class fundsFg_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses that to reject a repeat call.
   */
  private fundsFg target;

  @UiThread
  public fundsFg_ViewBinding(fundsFg target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view is not of
    // the requested class.
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    target.edRate = Utils.findRequiredViewAsType(source, R.id.ed_rate, "field 'edRate'", EditText.class);
    target.rbInterest = Utils.findRequiredViewAsType(source, R.id.rb_interest, "field 'rbInterest'", RadioButton.class);
    target.rbPrincipal = Utils.findRequiredViewAsType(source, R.id.rb_principal, "field 'rbPrincipal'", RadioButton.class);
    target.btnCommitFunds = Utils.findRequiredViewAsType(source, R.id.btn_commit_funds, "field 'btnCommitFunds'", Button.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fundsFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven keeps the fragment from holding views after they are torn down.
    target.edMoney = null;
    target.etYear = null;
    target.edRate = null;
    target.rbInterest = null;
    target.rbPrincipal = null;
    target.btnCommitFunds = null;
    target.rg_type = null;
  }
}
