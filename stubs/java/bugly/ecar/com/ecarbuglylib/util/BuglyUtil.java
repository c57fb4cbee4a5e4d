package bugly.ecar.com.ecarbuglylib.util;

import android.content.Context;

/**
 * Plain stand-in for the maker's wrapper of the Bugly crash-report service (ecarbuglylib): no
 * reports are sent; the settings given are only kept.
 */
public class BuglyUtil {

    private static String sAppId;
    private static boolean sDebug;
    private static String sVersion;

    public static void init(Context context, String appId, boolean debug) {
        sAppId = appId;
        sDebug = debug;
    }

    public static void setVersion(Context context, String version) {
        sVersion = version;
    }
}
