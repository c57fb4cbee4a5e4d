package com.lanlatro.epark.util;

/**
 * Text building helpers.
 */
public class DataFormatUtil {

    /**
     * Appends the parts to sb and returns the whole text.
     */
    public static String addText(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The amount with two decimals, rounded half up (e.g. 12.5 to "12.50").
     */
    public static String doubleTo2pRTstr(double value) {
        return new java.math.BigDecimal(String.valueOf(value)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * dp to pixels on the context's screen.
     */
    public static int setDip2px(android.content.Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
