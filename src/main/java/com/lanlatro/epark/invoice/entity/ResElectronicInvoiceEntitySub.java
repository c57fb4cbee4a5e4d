package com.lanlatro.epark.invoice.entity;

import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;

/**
 * A row the list builds itself: the header of a month, with the district of its orders.
 */
public class ResElectronicInvoiceEntitySub extends ResElectronicInvoiceEntity {

    public ResElectronicInvoiceEntitySub(boolean isMonthGroup, String monthdesc) {
        this.monthGroup = isMonthGroup;
        this.monthdesc = monthdesc;
    }
}
