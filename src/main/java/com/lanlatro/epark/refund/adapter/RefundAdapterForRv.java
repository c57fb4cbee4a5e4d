/*
 * List adapter for refund records: it registers exactly one row delegate, so ItemOneRefundFroRv
 * draws every record in the list.
 */
package com.lanlatro.epark.refund.adapter;

import android.content.Context;

import com.lanlatro.epark.refund.entity.RefundRecordEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class RefundAdapterForRv extends MultiItemTypeAdapter<RefundRecordEntity> {
    public RefundAdapterForRv(Context context, List<RefundRecordEntity> data) {
        super(context, data);
        addItemViewDelegate(new ItemOneRefundFroRv());
    }
}
