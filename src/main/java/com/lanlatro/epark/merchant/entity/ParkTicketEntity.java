/*
 * Serializable bean for one park ticket as listed by ParkTicektListAdapter. The adapter shows
 * unitprice as raw text, shows ticketsname, places effectiveday inside the validity sentence, and
 * compares ticketsid with the selected id. Getters return their fields unchanged, so unlike
 * MerchantRecordItemEntity no null is replaced by a default. clazz and status each sit beside a
 * matching name field, and each member of a pair is set independently.
 */
package com.lanlatro.epark.merchant.entity;

import java.io.Serializable;

public class ParkTicketEntity implements Serializable{
    private String clazz;

    private String statusname;

    private String ticketsname;

    private String clazzname;

    /**
     * Kept as text and shown without formatting, whereas MerchantRecordAdapter formats its prices.
     */
    private String unitprice;

    private String status;

    private String effectiveday;

    private String ticketsid;

    private boolean isSelect; //列表选中标识

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getClazzname() {
        return clazzname;
    }

    public void setClazzname(String clazzname) {
        this.clazzname = clazzname;
    }

    public String getEffectiveday() {
        return effectiveday;
    }

    public void setEffectiveday(String effectiveday) {
        this.effectiveday = effectiveday;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getTicketsid() {
        return ticketsid;
    }

    public void setTicketsid(String ticketsid) {
        this.ticketsid = ticketsid;
    }

    public String getTicketsname() {
        return ticketsname;
    }

    public void setTicketsname(String ticketsname) {
        this.ticketsname = ticketsname;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }
}
