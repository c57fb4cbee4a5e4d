package com.lanlatro.epark.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a payment request to the WeChat SDK, registered under the request's app id.
 */
public class WechatPayHelper {
    private final Context context;

    public WechatPayHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns false when WeChat could not take the request (e.g. it is not installed).
     */
    public boolean sendPayReq(PayReq request) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, request.appId);
        api.registerApp(request.appId);
        return api.sendReq(request);
    }
}
