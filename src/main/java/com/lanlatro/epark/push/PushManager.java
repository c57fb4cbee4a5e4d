package com.lanlatro.epark.push;

import android.content.Context;

/**
 * Push messages: remembers the push server and which user is logged in to it. A stand-in for
 * the push connection (no push server is reachable here); it keeps the state the settings read.
 */
public class PushManager {
    private static String host;
    private static int port;
    private static String name;
    private static String user;

    public void init(Context context, String host, int port, String name) {
        PushManager.host = host;
        PushManager.port = port;
        PushManager.name = name;
    }

    public static void login(Context context, String u) {
        user = u;
    }

    public static void logout(Context context) {
        user = null;
    }
}
