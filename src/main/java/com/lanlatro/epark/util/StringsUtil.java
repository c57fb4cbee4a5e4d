package com.lanlatro.epark.util;

/**
 * Text helpers.
 */
public class StringsUtil {

    /**
     * The text without any white space (also inside it, e.g. "138 0000 0001"); null stays null.
     */
    public static String deleterTrim(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    /**
     * True when the text holds an emoji (see {@link EmojiTools#containsEmoji}).
     */
    public static boolean containsEmoji(String text) {
        return EmojiTools.containsEmoji(text);
    }

    /**
     * A duration in minutes as text, e.g. "135" gives "2小时15分钟"; other text is returned as it is.
     */
    public static String calcuAcTimeLength(String minutes) {
        try {
            long m = Long.parseLong(minutes.trim());
            return m >= 60 ? m / 60 + "小时" + (m % 60 > 0 ? m % 60 + "分钟" : "") : m + "分钟";
        } catch (RuntimeException e) {
            return minutes;
        }
    }
}
