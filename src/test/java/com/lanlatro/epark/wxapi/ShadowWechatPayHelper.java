package com.lanlatro.epark.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test double for the WeChat app, which the host lacks: records the pay request handed to the
 * WeChat SDK.
 */
@Implements(WechatPayHelper.class)
public class ShadowWechatPayHelper {
    public static PayReq sent;

    @Implementation
    protected boolean sendPayReq(PayReq req) {
        sent = req;
        return true;
    }
}
