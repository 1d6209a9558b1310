/*
 * Connects LoginActivity's views for ButterKnife. The constructor looks up each required view by
 * id in source and assigns it to the matching activity field, and unbind sets those fields back to
 * null. A missing or wrongly typed view makes the Utils lookup throw with the quoted field
 * description, so layout ids and field types must agree. Only the go button also receives a click
 * listener, and the button is kept so unbind can detach it.
 */
package com.calvoza.xingacount.act.module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from the go button.
   */
  private View goButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    goButtonView = view;
    // Taps on bt_go go through LoginClickListener, which receives both this binding and the
    // activity; the lookup message names onViewClicked as the bound method.
    view.setOnClickListener(new LoginClickListener(this,target));
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.tv_find_pwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'tv_find_pwd'", TextView.class);
    target.ivLoginHuawei = Utils.findRequiredViewAsType(source, R.id.iv_login_huawei, "field 'ivLoginHuawei'", ImageView.class);
    target.ivLoginMi = Utils.findRequiredViewAsType(source, R.id.iv_login_mi, "field 'ivLoginMi'", ImageView.class);
    target.ivLoginMeizu = Utils.findRequiredViewAsType(source, R.id.iv_login_meizu, "field 'ivLoginMeizu'", ImageView.class);
    target.iv_login_qq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'iv_login_qq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btGo = null;
    target.cv = null;
    target.fab = null;
    target.tv_find_pwd = null;
    target.ivLoginHuawei = null;
    target.ivLoginMi = null;
    target.ivLoginMeizu = null;
    target.iv_login_qq = null;

    // The listener is removed after the fields are cleared, which breaks the button's reference
    // back to the activity.
    goButtonView.setOnClickListener(null);
    goButtonView = null;
  }
}
