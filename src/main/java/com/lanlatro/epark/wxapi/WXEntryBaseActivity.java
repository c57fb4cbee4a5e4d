/*
 * Passes the intent WeChat started it with to the SDK, registered under
 * AliPayHelper.WECHAT_APP_ID, and finishes at once. onReq and onResp do nothing, so the reply is
 * consumed without any effect.
 */
package com.lanlatro.epark.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a share or sign-in: handed to the SDK, then closed.
 */
public class WXEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AliPayHelper.WECHAT_APP_ID, false).handleIntent(getIntent(), this);
        // Finishing inside onCreate leaves no screen of this activity behind.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
