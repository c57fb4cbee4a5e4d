package com.lanlatro.epark.http.entity;

import java.io.Serializable;

/**
 * One wallet flow: a recharge (positive money) or a consumption (negative), with its time (epoch
 * ms) and the name of the business.
 */
public class WalletHistoryEntity implements Serializable {
    public String money;
    public long createtime;
    public String businesstype;
}
