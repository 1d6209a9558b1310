/*
 * Builds the page in initView: a WebViewClient switches between the progress bar and the error
 * view on page start, finish and error, a WebChromeClient feeds load progress and the page title
 * to the bar and title text, and only after both are set is the URL loaded, so no early callback
 * is lost.
 */
package com.calvoza.xingacount.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web page of ContentActivity (key_fragment 1): loads the activity's key_url, shows the page title,
 * a progress bar while loading and an error view when loading fails; the close icon ends the page.
 */
public class WebFragment extends BaseFragment {

    @BindView(R.id.fg_news_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.vError)
    LinearLayout vError;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.general_title_tv)
    TextView general_title_tv;
    @BindView(R.id.ac_main_menu_iv)
    ImageView ac_main_menu_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_web;
    }

    @Override
    public void initView() {
        // JavaScript is turned on before any load, so the first page already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hiding the error view on each start clears an earlier failure once a new page
                // begins loading.
                vError.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                vError.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress is a percentage from 0 to 100.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                general_title_tv.setText(title);
            }
        });
        ac_main_menu_iv.setOnClickListener(v -> getActivity().finish());
        // The URL comes from the hosting activity's intent extra key_url, not from fragment
        // arguments.
        webView.loadUrl(getActivity().getIntent().getStringExtra("key_url"));
    }
}
