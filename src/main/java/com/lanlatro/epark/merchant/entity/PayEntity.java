/*
 * Serializable carrier of four strings: num, ploid, ticketid and merchantid. The fields have
 * package access, so classes in this package can read them directly as well as through the
 * getters.
 */
package com.lanlatro.epark.merchant.entity;

import java.io.Serializable;

public class PayEntity implements Serializable{
   /**
    * All four fields are null until set, and no setter checks its value.
    */
   String num;
   String ploid;
   String ticketid;
   String merchantid;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPloid() {
        return ploid;
    }

    public void setPloid(String ploid) {
        this.ploid = ploid;
    }

    public String getTicketid() {
        return ticketid;
    }

    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }
}
