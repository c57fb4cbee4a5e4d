/*
 * Binds month group header rows for the month card lists: it shows the group name, shows the tips
 * block only on the first row, and forwards tips and history clicks to a listener. The owning
 * adapter sets that listener after construction.
 */
package com.lanlatro.epark.invoice.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MonthCardInvoiceInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class InvoiceMonthCardGroupView implements ItemViewDelegate<MonthCardInvoiceInfo> {

    /**
     * May stay null; each click handler checks it first and does nothing when no listener is set.
     */
    private InvoiceMonthCardAdapter.OnInvoiceClickListener mOnInvoiceClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_electronic_invoice_area_group;
    }

    @Override
    public boolean isForViewType(MonthCardInvoiceInfo item, int position) {
        return item.isGroup();
    }

    @Override
    public void convert(ViewHolder holder, MonthCardInvoiceInfo monthCardInvoiceInfo, int position) {
        holder.setText(R.id.tx_invoice_group_month, monthCardInvoiceInfo.groupname);
        // Only the header at position 0 shows the tips block; recycled holders bound at later
        // positions have it hidden again.
        holder.setVisible(R.id.ll_root_invoice_tips, position == 0);
        // Handlers are attached again on each bind and read the field only when clicked, so a
        // listener set after binding still gets the clicks.
        holder.setOnClickListener(R.id.tx_invoice_apply_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void setOnInvoiceClickListener(InvoiceMonthCardAdapter.OnInvoiceClickListener mOnInvoiceClickListener) {
        this.mOnInvoiceClickListener = mOnInvoiceClickListener;
    }
}
