/*
 * Serializable data holder for one ticket a merchant can sell, keeping every value as a string, as
 * received. TicketCardAdapter displays cansellnum with a "张" suffix and ticketsname, and compares
 * ticketsid with its own selected id. The string getters return their fields directly, so each
 * returns null until it is set.
 */
package com.lanlatro.epark.merchant.entity;

import java.io.Serializable;

public class CanSellTicket implements Serializable{
    private String cansellnum;

    private String ticketsid;

    private String ticketsname;

    private String limitnum;

    private String state;
    private String effectiveday;

    public String getEffectiveday() {
        return effectiveday;
    }

    public void setEffectiveday(String effectiveday) {
        this.effectiveday = effectiveday;
    }

    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean isSelect; //列表选中标识

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCansellnum() {
        return cansellnum;
    }

    public void setCansellnum(String cansellnum) {
        this.cansellnum = cansellnum;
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

    public String getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(String limitnum) {
        this.limitnum = limitnum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
