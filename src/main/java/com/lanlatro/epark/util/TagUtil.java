/*
 * Writes messages to Logcat under the one tag "epark" and shows short toasts through the
 * application object, so no activity is needed.
 */
package com.lanlatro.epark.util;

import android.util.Log;
import android.widget.Toast;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.ParkApplication;

/**
 * Logging and short toasts.
 */
public class TagUtil {
    private static final String TAG = "epark";

    public static void showLogDebug(String msg) {
        // Debug lines appear only when the build flag LOG_DEBUG is true, while errors are always
        // logged; String.valueOf turns a null message into the text "null".
        if (BuildConfig.LOG_DEBUG)
            Log.d(TAG, String.valueOf(msg));
    }

    public static void showLogError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void showToast(String msg) {
        Toast.makeText(ParkApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
