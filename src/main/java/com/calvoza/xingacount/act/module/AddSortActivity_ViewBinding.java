/*
 * Binds AddSortActivity's views with ButterKnife. The constructor assigns the sort RecyclerView
 * and the title Toolbar from the source view, failing if either id is missing or has the wrong
 * type. unbind clears both fields and works only once.
 */
package com.calvoza.xingacount.act.module;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

public class AddSortActivity_ViewBinding implements Unbinder {
  private AddSortActivity target;

  @UiThread
  public AddSortActivity_ViewBinding(AddSortActivity target, View source) {
    this.target = target;

    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.mRvSort, "field 'mRvSort'", RecyclerView.class);
    target.mTbBaseTitle = Utils.findRequiredViewAsType(source, R.id.tb_base_title, "field 'mTbBaseTitle'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSortActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSort = null;
    target.mTbBaseTitle = null;
  }
}
