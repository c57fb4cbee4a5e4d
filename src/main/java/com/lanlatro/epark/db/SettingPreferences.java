package com.lanlatro.epark.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.util.MathsUtil;

/**
 * The app's stored settings and the signed-in user, in the application's shared preferences.
 */
public class SettingPreferences {
    private static final String NAME = "setting";
    private static final String KEY_U = "u";
    private static final String KEY_PHONE = "userPhone";
    private static final String KEY_NAME = "userName";
    private static final String KEY_REALNAME = "realname";
    private static final String KEY_IDENTITYNUM = "identitynum";
    private static final String KEY_BALANCE = "userBalance";
    private static final String KEY_FIRST_START = "firstStart";

    private static SettingPreferences instance;

    public static synchronized SettingPreferences getInstance() {
        if (instance == null) {
            instance = new SettingPreferences();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return ParkApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getData(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public String getData(String key, String def) {
        return sp().getString(key, def);
    }

    public void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * The signed-in user's id, "" when nobody is signed in.
     */
    public String getU() {
        return getData(KEY_U, "");
    }

    public String getUserPhone() {
        return getData(KEY_PHONE, "");
    }

    public String getUserName() {
        return getData(KEY_NAME, "");
    }

    public String getRealname() {
        return getData(KEY_REALNAME, "");
    }

    public String getIdentitynum() {
        return getData(KEY_IDENTITYNUM, "");
    }

    /**
     * Stores the signed-in user.
     */
    public void setUser(String u, String phone, String name) {
        sp().edit().putString(KEY_U, u).putString(KEY_PHONE, phone).putString(KEY_NAME, name).apply();
    }

    public void setUserBalance(String balance) {
        save(KEY_BALANCE, balance);
    }

    public String getUserBalanceFormat() {
        String balance = getData(KEY_BALANCE, "");
        return MathsUtil.formatMoneyData(TextUtils.isEmpty(balance) ? "0" : balance);
    }

    /**
     * The last located {lat, lon}; Double.MIN_VALUE for both before any location.
     */
    public String[] getLocInfo() {
        String none = String.valueOf(Double.MIN_VALUE);
        return new String[]{getData("lat", none), getData("lon", none)};
    }

    public void setLocInfo(String lat, String lon) {
        sp().edit().putString("lat", lat).putString("lon", lon).apply();
    }

    /**
     * True until the first start has been handled.
     */
    public boolean getFirstStart() {
        return getData(KEY_FIRST_START, true);
    }

    public void setFirstStart(boolean first) {
        save(KEY_FIRST_START, first);
    }

    /**
     * Forgets the signed-in user; with {@code all} also the personal details.
     */
    public void clearUserMsg(boolean all) {
        SharedPreferences.Editor editor = sp().edit().remove(KEY_U).remove(KEY_BALANCE);
        if (all) {
            editor.remove(KEY_PHONE).remove(KEY_NAME).remove(KEY_REALNAME).remove(KEY_IDENTITYNUM);
        }
        editor.apply();
    }

    /**
     * The province of the user's plates, "" when none is stored.
     */
    public String getProvince() {
        return getData("province", "");
    }

    /**
     * The plate last used for road parking, "" when none is stored.
     */
    public String getDefaultCarPlate() {
        return getData("defaultCarPlate", "");
    }

    /**
     * The city's berth code pattern: one character a position, "1" where a letter goes; "" for
     * six digits.
     */
    public String getBerthCodeType() {
        return getData("berthCodeType", "");
    }
}
