/*
 * Fills SpendingFg's seven view fields from its inflated layout and nulls them on unbind, which
 * can succeed only once per binding.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

public class SpendingFg_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private SpendingFg fragment;

    @UiThread
    public SpendingFg_ViewBinding(SpendingFg target, View source) {
        fragment = target;

        // Each lookup throws if the id is missing or the view is not of the given type, and the
        // quoted field name goes into that error message.
        target.iv_spending = Utils.findRequiredViewAsType(source, R.id.iv_spending, "field 'iv_spending'", ImageView.class);
        target.tv_spending = Utils.findRequiredViewAsType(source, R.id.tv_spending, "field 'tv_spending'", TextView.class);
        target.gv_class_income = Utils.findRequiredViewAsType(source, R.id.gv_class_income, "field 'gv_class_income'", GridView.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", TextView.class);
        target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        target.tv_select_date_hind = Utils.findRequiredViewAsType(source, R.id.tv_select_date_hind, "field 'tv_select_date_hind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpendingFg target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // Clearing the fields drops the fragment's hold on views from a destroyed layout.
        target.iv_spending = null;
        target.tv_spending = null;
        target.gv_class_income = null;
        target.et_count = null;
        target.mEtRemark = null;
        target.tv_select_date = null;
        target.tv_select_date_hind = null;
    }
}
