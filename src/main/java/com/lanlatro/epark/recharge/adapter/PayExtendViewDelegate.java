/*
 * Renders the expand/collapse row of the payment list and toggles it on tap. The adapter stores
 * this row as a null item, so isForViewType claims nulls, and the adapter's show flag drives both
 * the label and the selected state.
 */
package com.lanlatro.epark.recharge.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.PayConfigInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PayExtendViewDelegate implements ItemViewDelegate<PayConfigInfo>,View.OnClickListener {

    private PayListAdapterYc adapter;

    public PayExtendViewDelegate(PayListAdapterYc adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(ViewHolder holder, PayConfigInfo o, int position) {
        // The row is selected while collapsed and not selected while expanded.
        holder.setSelected(R.id.item_pay_extend_tx, !adapter.isShow());
        holder.setText(R.id.item_pay_extend_tx, adapter.isShow() ? "收起更多支付方式" : "展开更多支付方式");
        holder.setOnClickListener(R.id.item_pay_extend_layout, this);
    }

    @Override
    public void onClick(View v) {
        // Flips the adapter's show flag; changeLevel refreshes the whole list, which runs convert
        // again with the new label.
        adapter.changeLevel(!adapter.isShow());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.yc_trinity_item_pay_extend;
    }

    @Override
    public boolean isForViewType(PayConfigInfo o, int position) {
        return o == null;
    }
}
