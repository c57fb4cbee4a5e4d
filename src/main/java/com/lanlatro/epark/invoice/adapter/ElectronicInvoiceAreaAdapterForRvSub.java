/*
 * Builds a RecyclerView adapter for electronic invoice entities out of three item delegates;
 * MultiItemTypeAdapter binds each item with the registered delegate whose isForViewType accepts
 * it. The type given to the constructor goes only to the child-row delegate, and a click listener
 * set on the adapter goes only to the first delegate.
 */
package com.lanlatro.epark.invoice.adapter;

import android.content.Context;

import com.lanlatro.epark.mine.adapter.ElectronicInvoiceAreaAdapterForRv;
import com.lanlatro.epark.mine.adapter.ElectronicInvoiceAreaItemOneFroRv;
import com.lanlatro.epark.mine.adapter.ElectronicInvoiceItemEmptyFroRv;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ElectronicInvoiceAreaAdapterForRvSub extends MultiItemTypeAdapter<ResElectronicInvoiceEntity> {

    /**
     * Kept as a field so setOnInvoiceClickListener reaches the same instance that the constructor
     * registered.
     */
    private ElectronicInvoiceAreaItemOneFroRv mElectronicInvoiceAreaItemOneFroRv = new ElectronicInvoiceAreaItemOneFroRv();

    public ElectronicInvoiceAreaAdapterForRvSub(final Context context, final List<ResElectronicInvoiceEntity> datas, final int type) {
        super(context, datas);
        addItemViewDelegate(mElectronicInvoiceAreaItemOneFroRv);
        addItemViewDelegate(new ElectronicInvoiceAreaItemTwoFroRvSub(type));
        addItemViewDelegate(new ElectronicInvoiceItemEmptyFroRv());
    }

    public ElectronicInvoiceAreaAdapterForRvSub setOnInvoiceClickListener(ElectronicInvoiceAreaAdapterForRv.OnInvoiceClickListener mOnInvoiceClickListener) {
        mElectronicInvoiceAreaItemOneFroRv.setOnInvoiceClickListener(mOnInvoiceClickListener);
        return this;
    }

}
