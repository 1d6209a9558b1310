/*
 * ButterKnife binding that assigns the rv_page RecyclerView to MoveStateFg, and clears it on
 * unbind; a second unbind throws.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calvoza.xingacount.R;

public class MoveStateFg_ViewBinding implements Unbinder {
  private MoveStateFg target;

  @UiThread
  public MoveStateFg_ViewBinding(MoveStateFg target, View source) {
    this.target = target;

    target.rv_page = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rv_page'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveStateFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_page = null;
  }
}
