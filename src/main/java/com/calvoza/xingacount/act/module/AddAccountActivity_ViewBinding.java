/*
 * Binds AddAccountActivity's views with ButterKnife. The constructor finds the back button frame,
 * the preloading pager and the income and expense radio buttons in the source view and assigns
 * them to the activity, failing if an id is missing or has the wrong type. unbind clears those
 * four fields once.
 */
package com.calvoza.xingacount.act.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.custom.MorePreloadViewPager;

public class AddAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what blocks a second unbind.
   */
  private AddAccountActivity target;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    this.target = target;

    target.ll_title_return = Utils.findRequiredViewAsType(source, R.id.ll_title_return, "field 'll_title_return'", FrameLayout.class);
    target.fgViewpager = Utils.findRequiredViewAsType(source, R.id.fg_viewpager, "field 'fgViewpager'", MorePreloadViewPager.class);
    target.rb_income = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'rb_income'", RadioButton.class);
    target.rb_expend = Utils.findRequiredViewAsType(source, R.id.rb_expend, "field 'rb_expend'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // Throws instead of silently ignoring a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title_return = null;
    target.fgViewpager = null;
    target.rb_income = null;
    target.rb_expend = null;
  }
}
