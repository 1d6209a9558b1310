/*
 * Fills the nine view fields of a SeekFragment from its inflated layout and clears them again on
 * unbind. The constructor looks each id up in the source view and casts it to the field's type;
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;

public class SeekFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
     */
    private SeekFragment fragment;

    @UiThread
    public SeekFragment_ViewBinding(SeekFragment target, View source) {
        fragment = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name goes into that error message.
        target.mTvSeekStart = Utils.findRequiredViewAsType(source, R.id.tv_seek_start, "field 'mTvSeekStart'", TextView.class);
        target.mIvDelContent = Utils.findRequiredViewAsType(source, R.id.iv_del_content, "field 'mIvDelContent'", ImageView.class);
        target.mEdSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'mEdSearchContent'", EditText.class);
        target.mRv_seek_list = Utils.findRequiredViewAsType(source, R.id.rv_seek_list, "field 'mRv_seek_list'", RecyclerView.class);
        target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
        target.seek_null_hint = Utils.findRequiredViewAsType(source, R.id.seek_null_hint, "field 'seek_null_hint'", LinearLayout.class);
        target.mRv_seek_history = Utils.findRequiredViewAsType(source, R.id.rv_seek_history, "field 'mRv_seek_history'", RecyclerView.class);
        target.mBtnClearHistory = Utils.findRequiredViewAsType(source, R.id.btn_clear_history, "field 'mBtnClearHistory'", Button.class);
        target.line_clear = Utils.findRequiredViewAsType(source, R.id.line_clear, "field 'line_clear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekFragment target = fragment;
        // A second unbind throws here because the first one already set fragment to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // Nulling the view fields drops the fragment's hold on views from a destroyed layout while
        // the fragment object itself lives on.
        target.mTvSeekStart = null;
        target.mIvDelContent = null;
        target.mEdSearchContent = null;
        target.mRv_seek_list = null;
        target.mTv_total = null;
        target.seek_null_hint = null;
        target.mRv_seek_history = null;
        target.mBtnClearHistory = null;
        target.line_clear = null;
    }
}
