/*
 * Delegate for month-header rows in the invoice list. isForViewType claims items whose
 * isMonthGroup is true. convert shows the month text and shows the tips block only at position 0.
 * It also attaches listeners to the tips and history links on every bind. Those listeners forward
 * to the OnInvoiceClickListener given through setOnInvoiceClickListener and do nothing while it is
 * null.
 */
package com.lanlatro.epark.mine.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Header row of a month; the tips block (amount explanation, history) shows only at the top.
 */
public class ElectronicInvoiceAreaItemOneFroRv implements ItemViewDelegate<ResElectronicInvoiceEntity> {

    /**
     * May stay null; the link clicks then do nothing.
     */
    private ElectronicInvoiceAreaAdapterForRv.OnInvoiceClickListener mOnInvoiceClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_electronic_invoice_area_group;
    }

    @Override
    public boolean isForViewType(ResElectronicInvoiceEntity item, int position) {
        // Order-row delegates must return false for these items, so that each item matches exactly
        // one delegate.
        return item.isMonthGroup();
    }

    @Override
    public void convert(ViewHolder holder, ResElectronicInvoiceEntity entity, int position) {
        holder.setText(R.id.tx_invoice_group_month, entity.monthdesc);
        // Only the very first adapter row shows the tips, even when later rows are also month
        // headers.
        holder.setVisible(R.id.ll_root_invoice_tips, position == 0);
        // Set again on every bind, so recycled holders keep working listeners.
        holder.setOnClickListener(R.id.tx_invoice_apply_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (mOnInvoiceClickListener != null) {
                    mOnInvoiceClickListener.onTipsClick();
                }
            }
        });
        holder.setOnClickListener(R.id.tx_invoice_histroy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInvoiceClickListener != null) {
                    mOnInvoiceClickListener.onRecordClick();
                }
            }
        });
    }

    public void setOnInvoiceClickListener(ElectronicInvoiceAreaAdapterForRv.OnInvoiceClickListener listener) {
        this.mOnInvoiceClickListener = listener;
    }
}
