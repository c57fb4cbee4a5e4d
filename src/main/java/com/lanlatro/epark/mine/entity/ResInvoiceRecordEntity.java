package com.lanlatro.epark.mine.entity;

import java.io.Serializable;

/**
 * An invoice applied for, as the history lists it.
 */
public class ResInvoiceRecordEntity implements Serializable {
    public String applytime;
    /** 0 a person, 1 a company. */
    public int invoicetype;
    public String title;
    public String taxpayernum;
    public String email;
    /** The invoiced amount, a decimal string. */
    public String amount;
    public int ordercount;
    public String status;
}
