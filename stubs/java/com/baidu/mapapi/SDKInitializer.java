package com.baidu.mapapi;

import android.content.Context;

/**
 * Plain stand-in for the Baidu map SDK's initializer (the map is a native renderer, not rebuilt):
 * it records the privacy consent and whether initialize was called, and loads nothing.
 */
public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static boolean sInitialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) {
        sInitialized = true;
    }
}
