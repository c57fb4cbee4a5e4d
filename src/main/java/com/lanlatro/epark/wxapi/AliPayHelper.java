package com.lanlatro.epark.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;

/**
 * Hears the pay results of the third-party channels: the WeChat entry and the CMB return send the
 * broadcast {@link #ACTION_PAY_STATE} with {@code payState} 1 on success. The Alipay SDK is not
 * part of this build, so an Alipay payment ends unpaid.
 */
public class AliPayHelper {
    public static final String ACTION_PAY_STATE = "com.zhifubao.pay.wallet.szytc";
    /** The WeChat app id of the payment under way; the WeChat entry answers with it. */
    public static String WECHAT_APP_ID = "";

    private boolean showToast = true;
    private ZFBCallBack callBack;
    private BroadcastReceiver receiver;

    public AliPayHelper setShowToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

    public void initBroadcast(Activity activity, ZFBCallBack callBack) {
        this.callBack = callBack;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onPayState(context, intent.getIntExtra("payState", 0) == 1);
            }
        };
        if (Build.VERSION.SDK_INT >= 33)
            activity.registerReceiver(receiver, new IntentFilter(ACTION_PAY_STATE), Context.RECEIVER_NOT_EXPORTED);
        else
            activity.registerReceiver(receiver, new IntentFilter(ACTION_PAY_STATE));
    }

    /**
     * Alipay's SDK is absent here: the payment is reported as failed.
     */
    public void requestZhiFuSdk(Activity activity, ResRechargeSubMoney result) {
        onPayState(activity, false);
    }

    public void unReisterZhiFuRecei(Activity activity) {
        if (receiver != null)
            activity.unregisterReceiver(receiver);
        receiver = null;
    }

    private void onPayState(Context context, boolean success) {
        if (showToast)
            Toast.makeText(context, success ? "支付成功" : "支付失败", Toast.LENGTH_SHORT).show();
        if (callBack == null)
            return;
        if (success)
            callBack.success();
        else
            callBack.fail();
    }

    public interface ZFBCallBack {
        void success();

        void fail();
    }
}
