/*
 * Wires a WebFragment's five view fields to views looked up by id under a root view, and nulls
 * them again in unbind, which may run only once per binding.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.tencent.smtt.sdk.WebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must hold all five ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fg_news_progressBar, "field 'progressBar'", ProgressBar.class);
    target.vError = Utils.findRequiredViewAsType(source, R.id.vError, "field 'vError'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.general_title_tv = Utils.findRequiredViewAsType(source, R.id.general_title_tv, "field 'general_title_tv'", TextView.class);
    target.ac_main_menu_iv = Utils.findRequiredViewAsType(source, R.id.ac_main_menu_iv, "field 'ac_main_menu_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // Reached on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so they do not outlive the view.
    target.progressBar = null;
    target.vError = null;
    target.webView = null;
    target.general_title_tv = null;
    target.ac_main_menu_iv = null;
  }
}
