/*
 * Binds businessFg's seven view fields from a root view and attaches a click listener to the
 * commit button, keeping that button so unbind can detach the listener after nulling every field.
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

public class businessFg_ViewBinding implements Unbinder {
  private businessFg target;

  /**
   * The binding's own reference to the button, so the listener can still be removed after the
   * fragment's button field is nulled.
   */
  private View btnCommitBusView;

  @UiThread
  public businessFg_ViewBinding(final businessFg target, View source) {
    this.target = target;

    View view;
    target.etMoneyBus = Utils.findRequiredViewAsType(source, R.id.et_money_bus, "field 'etMoneyBus'", EditText.class);
    target.etYearBus = Utils.findRequiredViewAsType(source, R.id.et_year_bus, "field 'etYearBus'", EditText.class);
    target.etRateBus = Utils.findRequiredViewAsType(source, R.id.et_rate_bus, "field 'etRateBus'", EditText.class);
    target.rbInterest = Utils.findRequiredViewAsType(source, R.id.rb_interest, "field 'rbInterest'", RadioButton.class);
    target.rbPrincipal = Utils.findRequiredViewAsType(source, R.id.rb_principal, "field 'rbPrincipal'", RadioButton.class);
    target.rgTypeBus = Utils.findRequiredViewAsType(source, R.id.rg_type_bus, "field 'rgTypeBus'", RadioGroup.class);
    // The button is fetched untyped first so the same View serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_commit_bus, "field 'btnCommitBus' and method 'onViewClicked'");
    target.btnCommitBus = Utils.castView(view, R.id.btn_commit_bus, "field 'btnCommitBus'", Button.class);
    btnCommitBusView = view;
    view.setOnClickListener(new BusinessCommitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    businessFg target = this.target;
    // Calling unbind twice throws here, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoneyBus = null;
    target.etYearBus = null;
    target.etRateBus = null;
    target.rbInterest = null;
    target.rbPrincipal = null;
    target.rgTypeBus = null;
    target.btnCommitBus = null;

    // Detaching the listener means later clicks on the button no longer reach the listener that
    // holds the fragment.
    btnCommitBusView.setOnClickListener(null);
    btnCommitBusView = null;
  }
}
