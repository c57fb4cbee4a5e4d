package com.lanlatro.epark.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the server (milliseconds since the epoch) as text.
 */
public class DateDeserializer {

    /**
     * e.g. "2026-12-17 20:45:30"; "" for no time.
     */
    public static String longDateToStr2(long time) {
        return time <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * e.g. "2026-12-17 20:45".
     */
    public static String longDateToStr3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * e.g. "12-17 20:45"; empty for no time.
     */
    public static String longDateToStrMdhm(long time) {
        return time <= 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
