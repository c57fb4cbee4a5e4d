package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;

/**
 * Shows a web page: the "title" and "url" extras; the progress bar follows the loading.
 * Subclasses adjust the page through initWeb, shouldOverrideUrlLoading and onPageFinished.
 */
public class WebViewActivity extends BasisActivity<BasePresenter> {
    WebView mWebView;
    ProgressBar mProgressBar;
    TextView mTitleView;

    public static void to(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        mTitleView.setText(getIntent().getStringExtra("title"));
        initWeb(mWebView, getIntent().getStringExtra("url"));
    }

    /**
     * Hands the page's events to this screen and loads url.
     */
    protected void initWeb(WebView webView, String url) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewActivity.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewActivity.this.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * True when this screen handles the address itself; by default the page loads it.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onPageFinished(WebView view, String url) {
        mProgressBar.setVisibility(View.GONE);
    }

    public void onViewClick(View view) {
        finish();
    }
}
