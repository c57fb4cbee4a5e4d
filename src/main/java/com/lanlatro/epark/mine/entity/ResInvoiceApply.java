/*
 * Collects the fields of one invoice application in a Serializable object, so it can travel in a
 * Bundle or Intent. Each setter only assigns its field, and the public fields can also be set
 * directly.
 */
package com.lanlatro.epark.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An invoice application: title, e-mail and tax code of the invoice and the orders it covers.
 */
public class ResInvoiceApply implements Serializable {
    /** 0 a person, 1 a company. */
    public int invoicetype;
    public String title;
    public String email;
    public String companyCode;
    public String amount;
    public String content;
    public String cantonid;
    public String cantonname;
    public String monorders;
    public String payorders;
    /**
     * Lot orders are kept as payid and cid pairs, while monorders and payorders are single
     * strings.
     */
    public List<PloOrders> ploOrders;

    /**
     * Until this is called, invoicetype is the int default 0, a person.
     */
    public void setInvoicetype(int invoicetype) {
        this.invoicetype = invoicetype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCantonid(String cantonid) {
        this.cantonid = cantonid;
    }

    public void setCantonname(String cantonname) {
        this.cantonname = cantonname;
    }

    public void setMonorders(String monorders) {
        this.monorders = monorders;
    }

    public void setPayorders(String payorders) {
        this.payorders = payorders;
    }

    public void setPloOrders(List<PloOrders> ploOrders) {
        this.ploOrders = ploOrders;
    }

    /**
     * A parking-lot order: its payment and its lot.
     */
    public static class PloOrders implements Serializable {
        public String payid;
        public String cid;

        /**
         * Both values are stored as given, with no check for null or empty.
         */
        public PloOrders(String payid, String cid) {
            this.payid = payid;
            this.cid = cid;
        }
    }
}
