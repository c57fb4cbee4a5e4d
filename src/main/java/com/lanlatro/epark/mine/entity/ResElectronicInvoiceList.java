package com.lanlatro.epark.mine.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * Uninvoiced orders grouped by month in data, with the explanation of the invoice amount and the
 * district they belong to.
 */
public class ResElectronicInvoiceList extends ResBaseList<ResElectronicInvoiceEntity> {
    /** 开票金额说明 */
    public String description;
    public String cantonid;
    public String cantonname;
}
