/*
 * A parking-lot month-card type held as four text fields that only getters expose; nothing in the
 * class sets or checks them.
 */
package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A parking-lot month-card type offered by a lot company.
 */
public class PloCardTypeInfo implements Serializable {

    private String cardtypeid;
    /**
     * The price stays a string, so any arithmetic on it must parse it first.
     */
    private String unitprice;
    private String number;
    private String typename;

    public String getCardtypeid() {
        return cardtypeid;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public String getNumber() {
        return number;
    }

    public String getTypename() {
        return typename;
    }
}
