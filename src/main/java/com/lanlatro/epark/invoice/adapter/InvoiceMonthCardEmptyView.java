/*
 * Placeholder delegate that inflates an empty layout and binds nothing. Its isForViewType returns
 * false for every item, so list data is never bound to it.
 */
package com.lanlatro.epark.invoice.adapter;

import com.lanlatro.epark.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;

/**
 * 为默认的 footEmpty
 */
public class InvoiceMonthCardEmptyView<T extends Serializable> implements ItemViewDelegate<T> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_empty_view;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return false;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {


    }
}
