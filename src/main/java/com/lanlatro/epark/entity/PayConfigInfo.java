/*
 * Holds one payment channel config entry with public string fields. isOneLevel returns true only
 * when sortlevel is exactly "1"; null or any other value gives false.
 */
package com.lanlatro.epark.entity;

import java.io.Serializable;

public class PayConfigInfo implements Serializable {
    
    /**
     * id : 3
     * sortlevel : 2
     * channel : online
     * subtype : 0026
     * payname : 建设银行龙支付
     * applyscene : 车场缴费,代办缴费,停车申请,工程收费,诚信宝充值
     * imgurl :
     * status :
     * priority : 1
     * isvalid : 0
     */
    
    public String id;
    public String sortlevel;
    public String channel;
    public String subtype;
    public String payname;
    public String applyscene;
    public String imgurl;
    public String status;
    public String priority;
    public String isvalid;
    public String publicityinfo;
    
    public boolean isOneLevel() {
        return "1".equals(sortlevel);
    }
}
