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
}
