/*
 * Road card invoice list adapter built from the same group header, item and empty delegates as the
 * month card list, over MonthCardInvoiceInfo records. It declares its own listener interface with
 * the same two callbacks.
 */
package com.lanlatro.epark.invoice.adapter;

import android.content.Context;

import com.lanlatro.epark.entity.MonthCardInvoiceInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class InvoiceRoadCardAdapter extends MultiItemTypeAdapter<MonthCardInvoiceInfo> {

    /**
     * The group header delegate is kept as a field, while the item and empty delegates are created
     * inline.
     */
    private InvoiceMonthCardGroupView mInvoiceMonthCardGroupView = new InvoiceMonthCardGroupView();

    public InvoiceRoadCardAdapter(final Context context, final List<MonthCardInvoiceInfo> datas) {
        super(context, datas);
        addItemViewDelegate(mInvoiceMonthCardGroupView);
        addItemViewDelegate(new InvoiceMonthCardItemView());
        addItemViewDelegate(new InvoiceMonthCardEmptyView());
    }

    public InvoiceRoadCardAdapter setOnInvoiceClickListener(OnInvoiceClickListener mOnInvoiceClickListener) {
        return this;
    }

    /**
     * Tips and history callbacks, matching the two clickable entries in the group header.
     */
    public interface OnInvoiceClickListener {
        void onTipsClick();

        void onRecordClick();
    }

}
