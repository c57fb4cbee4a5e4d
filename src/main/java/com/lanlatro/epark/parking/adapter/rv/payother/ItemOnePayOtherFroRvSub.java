/*
 * Extends the pay-for-others row binding. After the parent fills the row, it shows the plate
 * colour name and the yuan-prefixed total, and hides the plate-type layout.
 */
package com.lanlatro.epark.parking.adapter.rv.payother;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public final class ItemOnePayOtherFroRvSub extends ItemOnePayOtherFroRv {

    @Override
    public void convert(ViewHolder holder, ResOrderInfo plateCarInfo, int position) {
        super.convert(holder, plateCarInfo, position);
        holder.setText(R.id.carcolor,plateCarInfo.carplatecolorname);
        holder.setText(R.id.tx_pay_other_should_pay,"￥" + MathsUtil.formatMoneyData(plateCarInfo.total));
        holder.setVisible(R.id.layout_pay_other_plate_type,false);
    }
}
