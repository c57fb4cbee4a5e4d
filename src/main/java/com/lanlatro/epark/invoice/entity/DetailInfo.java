package com.lanlatro.epark.invoice.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of applyInvoiceOrderDetail: the total of the chosen orders and one line per order.
 */
public class DetailInfo extends ResBase {

    public String totalPrice;
    public String totalCount;
    private List<InvoiceData> invoiceData;

    public List<InvoiceData> getInvoiceData() {
        return invoiceData;
    }

    /**
     * One order in the invoice.
     */
    public static class InvoiceData implements Serializable {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
