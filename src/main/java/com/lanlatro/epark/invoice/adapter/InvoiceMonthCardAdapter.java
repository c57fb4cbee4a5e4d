/*
 * Month card invoice list adapter that registers a group header delegate, an item delegate and an
 * empty delegate; MultiItemTypeAdapter binds each MonthCardInvoiceInfo with the delegate whose
 * isForViewType accepts it. A listener passed to setOnInvoiceClickListener is stored in the shared
 * group view and receives the header's tips and history clicks.
 */
package com.lanlatro.epark.invoice.adapter;

import android.content.Context;

import com.lanlatro.epark.entity.MonthCardInvoiceInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class InvoiceMonthCardAdapter extends MultiItemTypeAdapter<MonthCardInvoiceInfo> {

    private InvoiceMonthCardGroupView mInvoiceMonthCardGroupView = new InvoiceMonthCardGroupView();

    public InvoiceMonthCardAdapter(final Context context, final List<MonthCardInvoiceInfo> datas) {
        super(context, datas);
        addItemViewDelegate(mInvoiceMonthCardGroupView);
        addItemViewDelegate(new InvoiceMonthCardItemView());
        addItemViewDelegate(new InvoiceMonthCardEmptyView());
    }

    public InvoiceMonthCardAdapter setOnInvoiceClickListener(OnInvoiceClickListener mOnInvoiceClickListener) {
        mInvoiceMonthCardGroupView.setOnInvoiceClickListener(mOnInvoiceClickListener);
        return this;
    }

    /**
     * Callbacks raised by the group header: one for the tips entry and one for the history entry.
     */
    public interface OnInvoiceClickListener {
        void onTipsClick();

        void onRecordClick();
    }

}
