package com.lanlatro.epark.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Number and money formatting, and the password rules of the login screens.
 */
public class MathsUtil {

    /**
     * A money amount in yuan with two decimals, e.g. "5" gives "5.00"; text that is no number is
     * returned as it is.
     */
    public static String formatMoneyData(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return money;
        }
    }

    /**
     * A money amount in yuan with two decimals and without a sign, e.g. "-1.5" gives "1.50".
     */
    public static String formatMoneyDataNumber(String money) {
        String m = formatMoneyData(money);
        return m != null && m.startsWith("-") ? m.substring(1) : m;
    }

    /**
     * The MD5 of the text as 32 lower-case hex digits; passwords are sent this way.
     */
    public static String getMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the password holds at least two kinds of characters: letters, digits, symbols
     * (any other character but white space).
     */
    public static boolean regatRegax(String password) {
        if (password == null)
            return false;
        int kinds = 0;
        for (String kind : new String[]{"[A-Za-z]", "[0-9]", "[^A-Za-z0-9\\s]"}) {
            if (Pattern.compile(kind).matcher(password).find())
                kinds++;
        }
        return kinds >= 2;
    }

    /**
     * A money amount in yuan followed by "元", e.g. "5" gives "5.00元".
     */
    public static String formatRmbToZh(String money) {
        return formatMoneyData(money) + "元";
    }
}
