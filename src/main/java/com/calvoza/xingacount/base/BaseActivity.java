package com.calvoza.xingacount.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout, binds the views, then runs the hooks in order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        initListen();
        processLogic();
    }

    protected abstract int getLayoutId();

    public void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initListen() {
    }

    public void processLogic() {
    }
}
