package com.lanlatro.epark.entity;

import java.io.Serializable;

/**
 * A road month-card type that can be applied for on a section.
 */
public class CardTypeInfo implements Serializable {

    private String cardtypeid;
    private String unitprice;
    private String typename;

    public String getCardtypeid() {
        return cardtypeid;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public String getTypename() {
        return typename;
    }
}
