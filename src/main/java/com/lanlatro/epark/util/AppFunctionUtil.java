package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.ui.activity.ParkRecordActivity;
import com.lanlatro.epark.parking.ui.activity.PayOtherActivity;
import com.lanlatro.epark.parking.ui.activity.RechargeActivity;
import com.lanlatro.epark.parking.ui.activity.WalletActivity;
import com.lanlatro.epark.trinity.home.ui.activity.ParkingActivity;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * Navigation shared by the screens: to the main tabs, the guide and the login.
 */
public class AppFunctionUtil {

    public static void loginToMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Marks the first start as handled. This flavour has no guide pages, so it never starts one
     * and returns false.
     */
    public static boolean loginToGuide(Activity activity) {
        if (SettingPreferences.getInstance().getFirstStart())
            SettingPreferences.getInstance().setFirstStart(false);
        return false;
    }

    public static void guideToMain(Activity activity) {
        loginToMain(activity);
    }

    /**
     * Tells the screens on the bus that the parking state may have changed (e.g. auto-pay).
     */
    public static void postParkSuccess() {
        RxBus.getDefault().post(true, "PARK_SUCCESS");
    }

    /**
     * Back to the main screen, on the tab of the given key (e.g. "TAB_MAIN_NEAR").
     */
    public static void toBackMain(Activity activity, String tab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_TAB, tab);
        activity.startActivity(intent);
    }

    /**
     * When nobody is signed in, opens the login for a result with reqCode and returns true.
     */
    public static boolean isNotLogin(Context context, int reqCode) {
        if (!TextUtils.isEmpty(SettingPreferences.getInstance().getU()))
            return false;
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, reqCode);
        else
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * To the ongoing road orders, showing msg.
     */
    public static void toPark(Activity activity, String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        toParking(activity);
    }

    /**
     * Opens the member's ongoing road orders.
     */
    public static void toParking(Context context) {
        ParkingActivity.to(context);
    }

    /**
     * Opens the screen; from a context that is no activity, in a new task.
     */
    public static void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the wallet (the flavour's subclass); a recharge id makes it offer the recharge's
     * promotion.
     */
    public static void toWallet(Context context, String rechargeid) {
        Intent intent = new Intent(context, Subclass.getClass(WalletActivity.class));
        intent.putExtra(WalletActivity.EXTRA_RECHARGE_ID, rechargeid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a result, with the bundle as its extras.
     */
    public static void openActivityWithBundleForResult(Activity activity, Class<?> cls, Bundle bundle, int reqCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), reqCode);
    }

    /**
     * Opens the native page of a menu item's type (MainItemInfo.MAIN_ITEM_TYPE_*): pay for another
     * car, the parking records or the recharge (the flavour's recharge screen, as the wallet opens).
     */
    public static void swithNativePage(Context context, int type) {
        switch (type) {
            case MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER:
                openActivity(context, PayOtherActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD:
                openActivity(context, ParkRecordActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_RECHARGE:
                openActivity(context, Subclass.getClass(RechargeActivity.class));
                break;
        }
    }
}
