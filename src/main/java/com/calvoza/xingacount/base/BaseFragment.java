/*
 * Gives every fragment one creation path. onCreateView inflates getLayoutId, binds the ButterKnife
 * fields and sets both context and mContext to the host activity. It then calls the empty hooks in
 * a fixed order, the last five inside a try block. Because the inflated view is cached, a later
 * onCreateView returns it without running any hook again.
 */
package com.calvoza.xingacount.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds the views, sets the contexts and runs
 * each hook once per instance. Subclasses override the hooks under the names they use.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Context mContext;
    private View rootView;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding needs rootView, and it comes before every hook so the hooks can use bound
        // fields.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        mContext = getActivity();
        initData(savedInstanceState);
        registerEventBus(savedInstanceState);
        initView();
        initViews();
        bindViews();
        onLoadData();
        initListener();
        initListeners();
        setListener();
        setListeners();
        // An exception from one of these hooks is printed and swallowed. The hooks after it are
        // skipped, but the view is still returned.
        try {
            loadData();
            onLazyLoad();
            initLazyData();
            onLoadExtra();
            onPostInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Shows a 确定/取消 (confirm/cancel) dialog. The listener runs only on 确定, and 取消, given a null
     * listener, just closes the dialog.
     */
    public void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Runs before the view and listener hooks and receives the same saved state that onCreateView
     * got.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void registerEventBus(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void onLoadData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListener() {
    }

    public void setListeners() {
    }

    public void loadData() throws Exception {
    }

    public void onLazyLoad() throws Exception {
    }

    public void initLazyData() throws Exception {
    }

    public void onLoadExtra() throws Exception {
    }

    public void onPostInit() throws Exception {
    }
}
