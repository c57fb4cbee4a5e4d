package com.lanlatro.epark.publics.http;

import com.lanlatro.epark.BuildConfig;

/**
 * Backend addresses. The root comes from the system property {@code epark.url} and defaults to
 * {@link BuildConfig#Url_Common}; {@link #load()} reads it again (the application calls it at start).
 */
public class HttpUrl {
    public static final String KEY_ROOT = "epark.url";

    public static String Url_Common;
    public static String Base_Url_Rx;
    public static String Base_Url_downClient;
    public static String Base_Url_upClientEx;

    static {
        load();
    }

    public static void load() {
        Url_Common = System.getProperty(KEY_ROOT, BuildConfig.Url_Common);
        String upDown = System.getProperty(KEY_ROOT, BuildConfig.Url_DwonUp);
        Base_Url_Rx = Url_Common + "/epark/";
        Base_Url_downClient = upDown + "/epark/data?";
        Base_Url_upClientEx = upDown + "/epark/upload";
    }
}
