/*
 * Passes the app's start-up, sign-ins, sign-outs, process exit and events to the umeng analytics
 * SDK through its static MobclickAgent and UMConfigure calls. init configures the SDK with the app
 * key and channel taken from the build configuration.
 */
package com.lanlatro.epark.util.umeng.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lanlatro.epark.BuildConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage statistics: hands the app's events and sign-ins to the umeng SDK.
 */
public class UMAnalyzer {

    public static void init(Application application) {
        // The device type is phone and the push secret argument is null.
        UMConfigure.init(application, BuildConfig.UMENG_APPKEY_VALUE, BuildConfig.UMENG_CHANNEL_VALUE, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void onSignIn(String userId) {
        // A null or empty id is skipped, so no profile sign-in is sent without a user.
        if (!TextUtils.isEmpty(userId))
            MobclickAgent.onProfileSignIn(userId);
    }

    public static void onSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * An event with a counted value, e.g. an amount.
     */
    public static void onEvent(Context context, String eventId, int value) {
        // The value goes in twice: as text under "value" in the attribute map and as the counted
        // number, e.g. 5 gives {"value": "5"} and 5.
        Map<String, String> map = new HashMap<>();
        map.put("value", String.valueOf(value));
        MobclickAgent.onEventValue(context, eventId, map, value);
    }
}
