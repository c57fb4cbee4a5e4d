package com.lanlatro.epark.login.model;

import com.lanlatro.epark.http.entity.LoginRegisterInfo;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Requests of the register screen; the phone check and SMS codes are in PubModel.
 */
public class RegisterModel extends LoginModel {

    /**
     * Registers the phone (its register SMS code checked before) with the MD5 of the password.
     */
    public Observable<LoginRegisterInfo> reqRegister(String phone, String md5Pwd) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "register");
        map.put("tel", phone);
        map.put("pwd", md5Pwd);
        return apiService.reqRegister(MajorEx.securityKeyMethodEnc(map));
    }
}
