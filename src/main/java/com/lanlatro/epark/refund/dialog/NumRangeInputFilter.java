/*
 * Input filter for a money field. It builds the text each edit would produce and keeps the edit
 * only if the result is digits with at most one point, not leading, a value of no more than 100,
 * and at most two decimals. Returning source keeps the edit; returning the replaced range of dest
 * restores the old text and so cancels it.
 */
package com.lanlatro.epark.refund.dialog;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class NumRangeInputFilter  implements InputFilter {

    private static final String ZERO_ZERO = "00";
    private static final String POINTER = ".";
    private static final String REGEX = "([0-9]|\\.)*";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 100;

    /**
     * Description:限制输入金额，不超过MAX_VALUE，最多POINTER_LENGTH位小数
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {

        String dest_string = dest.toString();
        String source_string = source.toString();
        // Deletions have an empty source and are accepted here, before any check below runs.
        if (TextUtils.isEmpty(source_string)) {
            return "";
        }
        String newInput = dest_string.substring(0, dstart) + source_string.substring(start, end)
                + dest_string.substring(dend, dest.length());
        // 只能包含0-9 和 .
        if (!newInput.matches(REGEX)) {
            return dest.subSequence(dstart, dend);
        }
        // 如果包含. , 不能有2个 不能以.开头
        if (newInput.contains(POINTER)) {
            if (newInput.startsWith(POINTER)) {
                return dest.subSequence(dstart, dend);
            }
            if (newInput.indexOf(POINTER) != newInput.lastIndexOf(POINTER)) {
                return dest.subSequence(dstart, dend);
            }
        }
        // "100" passes, but "100.01" is rejected because it parses above MAX_VALUE.
        if (Double.parseDouble(newInput) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // 小数位最多2位；整数不能以00开头
        if (newInput.contains(POINTER)) { // 包含小数位
            if (!newInput.endsWith(POINTER)) { // 不以.结尾
                String[] result = newInput.split("\\.");
                // With "99.9" in the field, typing "9" gives "99.99", which is kept. Another "9"
                // gives "99.999", three decimals, so it is rejected. A trailing point such as "5."
                // is allowed while typing.
                if (result[1].length() > POINTER_LENGTH)
                    return dest.subSequence(dstart, dend);
            }
        } else { // 不包含小数位
            // An integer that starts with 00, such as "007", is rejected.
            if (newInput.startsWith(POINTER) || newInput.startsWith(ZERO_ZERO)) { // 以00开头
                return dest.subSequence(dstart, dend);
            }
        }
        return source;

    }
}
