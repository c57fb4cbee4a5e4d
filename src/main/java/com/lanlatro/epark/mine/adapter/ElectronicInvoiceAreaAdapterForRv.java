package com.lanlatro.epark.mine.adapter;

import android.content.Context;

import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Base of the invoice order lists: month headers and order rows. The rows' delegates are added by
 * the subclass of each flavour.
 */
public class ElectronicInvoiceAreaAdapterForRv extends MultiItemTypeAdapter<ResElectronicInvoiceEntity> {

    public ElectronicInvoiceAreaAdapterForRv(Context context, List<ResElectronicInvoiceEntity> datas) {
        super(context, datas);
    }

    /**
     * Called from the header's tips link and history link.
     */
    public interface OnInvoiceClickListener {
        void onTipsClick();

        void onRecordClick();
    }
}
