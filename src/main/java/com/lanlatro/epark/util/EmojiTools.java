package com.lanlatro.epark.util;

/**
 * Finds emoji in typed text.
 */
public class EmojiTools {

    /**
     * True when the text holds an emoji (pictographs, symbols and dingbats, or the emoji variation
     * selector).
     */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if ((c >= 0x1F000 && c <= 0x1FAFF) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF) || c == 0xFE0F)
                return true;
            i += Character.charCount(c);
        }
        return false;
    }
}
