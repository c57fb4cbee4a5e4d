package com.lanlatro.epark.util;

import java.math.BigDecimal;

/**
 * Number and money formatting.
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
}
