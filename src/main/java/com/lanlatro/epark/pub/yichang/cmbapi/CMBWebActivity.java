/*
 * Runs a web payment page. initWeb POSTs the JSON extra to the given URL, onPageFinished captures
 * three page variables through evaluateJavascript, and shouldOverrideUrlLoading watches for a URL
 * starting with RETURN_URL_CMB_H5. When that URL arrives, isPaySucceed checks the captured values,
 * and a success broadcasts pay state 1 to this package before the activity finishes. isCmbReturn
 * makes this return handling run once and blocks every later navigation.
 */
package com.lanlatro.epark.pub.yichang.cmbapi;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanlatro.epark.mine.ui.activity.WebViewActivity;

/**
 * description: 一卡通支付web页
 */
public class CMBWebActivity extends WebViewActivity {
    public static final String RETURN_URL_CMB_CLIENT = "yinanparkingcmb://";
    public static final String EXTRA_JSON = "json";
    public static final String RETURN_URL_CMB_H5 = "http://parkingcmb";
    private boolean isCmbReturn;
    /**
     * Index 0 holds default_data and index 1 holds payData, both with spaces removed; the array
     * stays null until a page finishes on API 19 or later.
     */
    private String[] mResultData;
    private String mReturnUrl;

    @Override
    protected void initWeb(WebView webView, String url) {
        super.initWeb(webView, url);

        String json = getIntent().getStringExtra(EXTRA_JSON);
        // The settings change and the POST happen only when both the URL and the JSON extra are
        // non-empty.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(json)) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSaveFormData(false);
            settings.setSavePassword(false);
            settings.setSupportZoom(false);

            webView.postUrl(url, json.getBytes());
        }
    }

    /**
     * 发送支付状态广播
     */
    public void sendPayState(int payState) {
        Intent intent = new Intent("com.zhifubao.pay.wallet.szytc");
        intent.setPackage(getPackageName());
        intent.putExtra("payState", payState);
        getApplication().sendBroadcast(intent);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Once the return URL has been handled, every further navigation is swallowed while
        // finish() completes.
        if (isCmbReturn) {
            return true;
        }

        // The return URL is only acted on for pages that were started with a JSON body.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_JSON))
                && url != null && url.startsWith(RETURN_URL_CMB_H5)) {
            isCmbReturn = true;
            if (isPaySucceed()) {
                sendPayState(1);
            }
            finish();
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Below API 19 nothing is captured, so mResultData stays null and isPaySucceed returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript("ReturnUrl", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    mReturnUrl = value;
                }
            });

            view.evaluateJavascript("default_data", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleResult(value, true);
                }
            });

            view.evaluateJavascript("payData", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleResult(value, false);
                }
            });
        }
    }

    /**
     * Values arrive asynchronously in any order; spaces are stripped so the two captures compare
     * equal regardless of spacing.
     */
    public void handleResult(String value, boolean isDefaultData) {
        if (mResultData == null) mResultData = new String[2];
        int index = isDefaultData ? 0 : 1;
        mResultData[index] = value.replace(" ", "");
    }

    private boolean isPaySucceed() {
        // Example: both captures equal {"pay_status":"2"} and ReturnUrl contains
        // RETURN_URL_CMB_H5, which gives true. A missing capture, any difference between the two,
        // or another pay_status gives false, and the activity then finishes without broadcasting.
        return mResultData != null && mResultData.length == 2 && mReturnUrl != null && mReturnUrl.contains(RETURN_URL_CMB_H5)
                && (mResultData[0] != null && mResultData[1] != null && mResultData[0].equals(mResultData[1]) && mResultData[0].contains("\"pay_status\":\"2\""));
    }
}
