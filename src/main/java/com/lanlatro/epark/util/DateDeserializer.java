package com.lanlatro.epark.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows epoch-millisecond times as text.
 */
public class DateDeserializer {

    /**
     * e.g. "2026-12-17 20:45".
     */
    public static String longDateToStr3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
