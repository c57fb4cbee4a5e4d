package com.lanlatro.epark.publics.http.utils;

import android.text.TextUtils;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.db.SettingPreferences;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request maps and their signing. Every map holds the city's {@code comid} and a timestamp
 * {@code ts}; the V/T maps add the user id {@code u}, the V maps the app version {@code v}.
 * {@link #securityKeyMethodEnc} drops null values and adds {@code sign}: the MD5 of the sorted
 * {@code key=value} pairs joined by {@code &}, followed by the request key.
 */
public class MajorEx {

    public static TreeMap<String, String> getTreeMapNoneKey() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("comid", BuildConfig.COMID);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    public static TreeMap<String, String> getTreeMapByT() {
        TreeMap<String, String> map = getTreeMapNoneKey();
        map.put("u", getNotEmptyStr(SettingPreferences.getInstance().getU()));
        return map;
    }

    public static TreeMap<String, String> getTreeMapByV() {
        TreeMap<String, String> map = getTreeMapByT();
        map.put("v", BuildConfig.VERSION_NAME);
        return map;
    }

    public static TreeMap<String, String> getTreeMapByVs() {
        return getTreeMapByV();
    }

    public static TreeMap<String, String> getTreeMapByVForTrinity() {
        return getTreeMapByV();
    }

    public static String getNotEmptyStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Puts the lot's or road's company id in place of the city's, when one is given.
     */
    public static TreeMap<String, String> getComId(TreeMap<String, String> map, String comid) {
        if (!TextUtils.isEmpty(comid))
            map.put("comid", comid);
        return map;
    }

    protected static StringBuilder getStringBuilder() {
        return new StringBuilder();
    }

    public static TreeMap<String, String> securityKeyMethodEnc(TreeMap<String, String> map) {
        return securityKeyMethodEnc(map, true);
    }

    /**
     * @param encode true to URL-encode the values, for the query maps sent as encoded
     */
    public static TreeMap<String, String> securityKeyMethodEnc(TreeMap<String, String> map, boolean encode) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() != null && !"sign".equals(e.getKey()))
                signed.put(e.getKey(), e.getValue());
        }
        String sign = sign(signed, BuildConfig.REQUEST_KEY);
        if (encode) {
            for (Map.Entry<String, String> e : signed.entrySet()) {
                e.setValue(urlEncode(e.getValue()));
            }
        }
        signed.put("sign", sign);
        return signed;
    }

    public static String sign(TreeMap<String, String> map, String key) {
        StringBuilder sb = getStringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
