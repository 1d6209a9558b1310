/*
 * Binds RegisterActivity's views for ButterKnife. The constructor looks up each required view by
 * id and assigns it to the matching activity field, then routes taps on bt_go through
 * RegisterClickListener. unbind clears those fields and removes the click listener, and it may be
 * called only once, since target becomes null after the first call.
 */
package com.calvoza.xingacount.act.module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View goButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepeatpassword = Utils.findRequiredViewAsType(source, R.id.et_repeatpassword, "field 'etRepeatpassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
        target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    // goButtonView holds the button so unbind can remove this listener without going through the
    // activity field, which unbind sets to null first.
    goButtonView = view;
    view.setOnClickListener(new RegisterClickListener(this,target));
    target.cvAdd = Utils.findRequiredViewAsType(source, R.id.cv_add, "field 'cvAdd'", CardView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a repeated unbind because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.etRepeatpassword = null;
    target.btGo = null;
    target.cvAdd = null;
    target.fab = null;

    goButtonView.setOnClickListener(null);
    goButtonView = null;
  }
}
