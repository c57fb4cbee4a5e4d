package com.lanlatro.epark.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows epoch-millisecond times as text.
 */
public class DateDeserializer {

    /**
     * E.g. "2024-05-01 08:30".
     */
    public static String longDateToStr2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * e.g. "2026-12-17 20:45".
     */
    public static String longDateToStr3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
