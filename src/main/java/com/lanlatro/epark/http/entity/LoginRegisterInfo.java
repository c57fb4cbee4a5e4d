package com.lanlatro.epark.http.entity;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The answer to a login or a registration: the user's id {@code u} (login only), phone and name,
 * and on a login the account's real name and ID number.
 */
public class LoginRegisterInfo extends ResBase {
    private String u;
    private String userPhoneNum;
    private String name;
    private String realname;
    private String identitynum;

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

    public String getRealname() {
        return realname;
    }

    public String getIdentitynum() {
        return identitynum;
    }
}
