/*
 * Binds MainActivity's views with ButterKnife. The constructor finds the five bottom-bar radio
 * buttons in the source view and stores them in the activity's fields, failing if an id is missing
 * or has the wrong type. unbind clears those fields and can run only once.
 */
package com.calvoza.xingacount.act;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so it also marks whether the bindings are still live.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBillRb = Utils.findRequiredViewAsType(source, R.id.rb_bill, "field 'mBillRb'", RadioButton.class);
    target.mChartRb = Utils.findRequiredViewAsType(source, R.id.rb_chart, "field 'mChartRb'", RadioButton.class);
    target.mAddrb = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'mAddrb'", RadioButton.class);
    target.mMoveStateRb = Utils.findRequiredViewAsType(source, R.id.rb_movestate, "field 'mMoveStateRb'", RadioButton.class);
    target.mMeRb = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'mMeRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target null and throws, which keeps the field clearing single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillRb = null;
    target.mChartRb = null;
    target.mAddrb = null;
    target.mMoveStateRb = null;
    target.mMeRb = null;
  }
}
