package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The answer to a login or a registration: the user's id {@code u} (login only), phone and name.
 */
public class LoginRegisterInfo extends ResBase {
    private String u;
    private String userPhoneNum;
    private String name;

    public String getU() {
        return u;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getName() {
        return name;
    }
}
