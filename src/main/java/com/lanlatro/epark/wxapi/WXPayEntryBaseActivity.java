/*
 * Turns WeChat's payment reply into the app's pay-state broadcast, which AliPayHelper's receiver
 * hears. A fresh start and a new intent both go through handle. The activity finishes in onResp,
 * or at once when the SDK does not accept the intent.
 */
package com.lanlatro.epark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a payment: passed on as the pay-state broadcast (1 paid, 0 not), then closed.
 */
public class WXPayEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the intent now being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, AliPayHelper.WECHAT_APP_ID, false).handleIntent(intent, this))
            finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(AliPayHelper.ACTION_PAY_STATE);
            // Limits the broadcast to this app's own package. That package is where the receiver,
            // registered as not exported on newer systems, can still get it.
            intent.setPackage(getPackageName());
            intent.putExtra("payState", resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            sendBroadcast(intent);
        }
        finish();
    }
}
