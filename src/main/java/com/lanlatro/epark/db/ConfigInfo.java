/*
 * Keeps two device switches in the private config shared preferences: push messages, which read as
 * on until set, and auto-pay, which reads as 2 until set. The setters write with apply(), so
 * readers see the new value at once while the disk write happens in the background.
 */
package com.lanlatro.epark.db;

import android.content.Context;

/**
 * Device switches: push messages and auto-pay (1 on, 2 off).
 */
public class ConfigInfo {
    private static final String NAME = "config";

    public static boolean getPushMessage(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean("pushMessage", true);
    }

    public static void setPushMessage(Context context, boolean on) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean("pushMessage", on).apply();
    }

    public static int getAutoPay(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt("autoPay", 2);
    }

    /**
     * Stores whatever value is passed.
     */
    public static void setAutoPay(Context context, int autoPay) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt("autoPay", autoPay).apply();
    }
}
