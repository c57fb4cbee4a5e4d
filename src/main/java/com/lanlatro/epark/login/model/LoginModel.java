/*
 * Builds the login and password-change requests. Each fills a TreeMap with a method name and
 * hashed password fields, passes it through MajorEx.securityKeyMethodEnc, and returns the
 * apiService Observable for the presenter to subscribe to.
 */
package com.lanlatro.epark.login.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.entity.LoginRegisterInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Requests of the login screens: log in, change the login password. Passwords go as their MD5.
 */
public class LoginModel extends BaseModel {

    public Observable<LoginRegisterInfo> reqLogin(String phone, String md5Pwd) {
        // Starts from getTreeMapNoneKey, while reqModifyPwd starts from getTreeMapByV.
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "login");
        map.put("tel", phone);
        map.put("pwd", md5Pwd);
        return apiService.reqLogin(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Changes the signed-in user's password.
     */
    public Observable<ResBase> reqModifyPwd(String oldMd5Pwd, String newMd5Pwd) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "modifyPwd");
        map.put("oldpwd", oldMd5Pwd);
        map.put("newpwd", newMd5Pwd);
        // The answer is read only for success, so the generic reqBase call returning a plain
        // ResBase is enough.
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
