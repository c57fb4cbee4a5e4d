/*
 * Binds one ResOrderInfo to the pay-other row layout; as the only delegate it claims every item.
 * Times are formatted by DateDeserializer and the amount goes through the rmb_zh string.
 */
package com.lanlatro.epark.parking.adapter.rv.payother;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A row of another car's unpaid orders: plate, road and berth, times, plate type and the amount
 * to pay.
 */
public class ItemOnePayOtherFroRv implements ItemViewDelegate<ResOrderInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_pay_other;
    }

    @Override
    public boolean isForViewType(ResOrderInfo item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, ResOrderInfo item, int position) {
        // A null section name or berth code becomes empty text, but the joining space stays, e.g.
        // " 012" when only the berth code is present.
        holder.setText(R.id.tx_pay_other_plate, item.carplate)
                .setText(R.id.tx_pay_other_place, (item.secname != null ? item.secname : "") + " " + (item.berthcode != null ? item.berthcode : ""))
                .setText(R.id.tx_pay_other_in_time, DateDeserializer.longDateToStr2(item.intime))
                .setText(R.id.tx_pay_other_out_time, DateDeserializer.longDateToStr2(item.outtime))
                .setText(R.id.carcolor, item.carplatecolorname)
                .setText(R.id.tx_pay_other_should_pay, holder.getContext().getString(R.string.rmb_zh, item.shouldpay));
        // The plate-type block is made visible on every bind, whatever carplatecolorname holds.
        holder.setVisible(R.id.layout_pay_other_plate_type, true);
    }
}
