/*
 * Looks up ReckonFg's viewpager, back icon and two radio buttons by id, checks each one's type and
 * assigns it to the fragment's field; unbind nulls those fields again. Unlike MyFg's binding it
 * attaches no listeners, because ReckonFg sets its own in initListener.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.custom.MorePreloadViewPager;

public class ReckonFg_ViewBinding implements Unbinder {
    private ReckonFg target;

    @UiThread
    public ReckonFg_ViewBinding(ReckonFg target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all four views.
        target.fg_reckon_viewpager = Utils.findRequiredViewAsType(source, R.id.fg_reckon_viewpager, "field 'fg_reckon_viewpager'", MorePreloadViewPager.class);
        target.iv_reckon_break = Utils.findRequiredViewAsType(source, R.id.iv_reckon_break, "field 'iv_reckon_break'", ImageView.class);
        target.rb_funds = Utils.findRequiredViewAsType(source, R.id.rb_funds, "field 'rb_funds'", RadioButton.class);
        target.rb_business = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rb_business'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReckonFg target = this.target;
        // A second unbind throws because the first call cleared target; clearing it before the
        // fields also leaves this binding unusable afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fg_reckon_viewpager = null;
        target.iv_reckon_break = null;
        target.rb_funds = null;
        target.rb_business = null;
    }
}
