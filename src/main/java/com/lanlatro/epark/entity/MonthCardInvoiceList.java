package com.lanlatro.epark.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.io.Serializable;
import java.util.List;

/**
 * Month-card orders not yet invoiced, grouped into road and parking-lot cards. The screen merges
 * both groups into data.
 */
public class MonthCardInvoiceList extends ResBaseList<MonthCardInvoiceInfo> implements Serializable {

    public List<MonthCardInvoiceInfo> road;
    public List<MonthCardInvoiceInfo> park;
    /**开票说明*/
    public String description;
}
