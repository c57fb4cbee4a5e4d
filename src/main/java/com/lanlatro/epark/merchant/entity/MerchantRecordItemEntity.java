/*
 * Serializable record of one ticket purchase, read by MerchantRecordAdapter. Most getters turn a
 * null field into a display default, so the adapter can concatenate and format values without null
 * checks. Lot name, count and ticket name default to "", and unit price and actual pay default to
 * "0". createtime and id are returned unchanged and may be null.
 */
package com.lanlatro.epark.merchant.entity;

import java.io.Serializable;

public class MerchantRecordItemEntity implements Serializable{
    /**
     * Read as epoch milliseconds in text form; the adapter parses it with Long.valueOf.
     */
    private String createtime;

    private String unitprice;

    private String count;

    private String actualpay;

    private String id;

    private String ploname;

    private String ticketsname;

    public String getPloname() {
        return ploname==null?"":ploname;
    }

    public void setPloname(String ploname) {
        this.ploname = ploname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActualpay() {
        // A missing amount reaches MathsUtil.formatRmbToZh as "0".
        return actualpay==null?"0":actualpay;
    }

    public void setActualpay(String actualpay) {
        this.actualpay = actualpay;
    }

    public String getCount() {
        return count==null?"":count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnitprice() {
        return unitprice==null?"0":unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTicketsname() {
        return ticketsname==null?"":ticketsname;
    }

    public void setTicketsname(String ticketsname) {
        this.ticketsname = ticketsname;
    }
}
