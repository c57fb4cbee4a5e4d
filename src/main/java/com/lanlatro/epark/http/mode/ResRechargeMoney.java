package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * Answer of a payment request: the order id, and for WeChat the parameters handed to its SDK.
 */
public class ResRechargeMoney extends ResBase {
    public String rechargeid;
    public String appid;
    public String partnerid;
    public String noncestr;
    public String prepayid;
    public String wx_sign;
    public String timestamp;
}
