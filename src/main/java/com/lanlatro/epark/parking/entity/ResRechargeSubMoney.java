/*
 * Adds the recharge payment URL, a client URI and a JSON request string to ResRechargeMoney.
 */
package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResRechargeMoney;

public class ResRechargeSubMoney extends ResRechargeMoney {

    public String payUri;//充值url
    public String clientUri;
    public String jsonRequestData;
}
