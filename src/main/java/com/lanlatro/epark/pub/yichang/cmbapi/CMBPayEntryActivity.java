/*
 * Handles a payment result URL delivered through CMBPayResultActivity. A URL exactly equal to
 * CMBWebActivity.RETURN_URL_CMB_CLIENT broadcasts pay state 1 to this app, and every result,
 * matching or not, closes the activity.
 */
package com.lanlatro.epark.pub.yichang.cmbapi;

import android.content.Intent;

import com.lanlatro.bank.cmb.CMBPayResultActivity;

/**
 * description：一卡通支付回调
 */

public class CMBPayEntryActivity extends CMBPayResultActivity {
    @Override
    protected void handleResult(String url) {
        //支付成功
        if (CMBWebActivity.RETURN_URL_CMB_CLIENT.equals(url)) {
            sendPayState(1);
        }

        finish();
    }

    /**
     * 发送支付状态广播
     */
    public void sendPayState(int payState) {
        // Same action and payState extra as CMBWebActivity, limited to this app's package by
        // setPackage.
        Intent intent = new Intent("com.zhifubao.pay.wallet.szytc");
        intent.setPackage(getPackageName());
        intent.putExtra("payState", payState);
        getApplication().sendBroadcast(intent);
    }
}
