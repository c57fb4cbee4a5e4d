package com.lanlatro.epark.util;

import android.os.Environment;

/**
 * Facts about the device's storage.
 */
public class Environments {

    /**
     * True when the external storage is mounted for reading and writing.
     */
    public static boolean isSDEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
