/*
 * A multi-type delegate that supplies a static empty-state row for the lists of uninvoiced orders.
 */
package com.lanlatro.epark.mine.adapter;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The empty footer row of the invoice lists; it matches no data row.
 */
public class ElectronicInvoiceItemEmptyFroRv implements ItemViewDelegate<ResElectronicInvoiceEntity> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_empty_view;
    }

    @Override
    public boolean isForViewType(ResElectronicInvoiceEntity item, int position) {
        return false;
    }

    /**
     * Leaves the holder untouched, so a row shown through this delegate looks exactly as
     * item_empty_view defines it, with no text taken from the entity.
     */
    @Override
    public void convert(ViewHolder holder, ResElectronicInvoiceEntity entity, int position) {
    }
}
