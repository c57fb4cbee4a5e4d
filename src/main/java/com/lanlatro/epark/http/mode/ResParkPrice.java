package com.lanlatro.epark.http.mode;

import com.ecar.ecarnetwork.bean.ResBase;

/**
 * The price of parking at a berth for a duration (prepaidParkTime), in yuan.
 */
public class ResParkPrice extends ResBase {
    public String price;
    public String discountrate;
    public String discountprice;
    public String actualpay;
}
