package com.lanlatro.epark.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order not yet invoiced (road, parking lot or charging), or a month group of such orders in
 * {@link #records}. The selection travels with the row when the list is handed to the input screen.
 */
public class ResElectronicInvoiceEntity implements Serializable {
    public String orderid;
    public String payid;
    public String cid;
    public String cantonid;
    public String cantonname;
    /** The month of a group, e.g. "2026年12月". */
    public String monthdesc;
    /** Pay time, shown as sent. */
    public String paytime;
    public String sectionname;
    public String berthcode;
    public String carnumber;
    public String chacode;
    public String parktype;
    /** Amount paid, a decimal string. */
    public String actualpay;
    /** "1" when the order was paid by a month card user. */
    public String monthuser;
    /** The orders of a month group. */
    public List<ResElectronicInvoiceEntity> records;
    /** True for the header row of a month. */
    protected boolean monthGroup;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isMonthGroup() {
        return monthGroup;
    }

    public boolean isMonthUser() {
        return "1".equals(monthuser);
    }
}
