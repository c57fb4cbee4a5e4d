package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * An SMS code was sent; its id is needed to check the code.
 */
public class GetSecurityCodeModel extends ResBase {
    private String securitycodeid;

    public String getSecuritycodeid() {
        return securitycodeid;
    }
}
