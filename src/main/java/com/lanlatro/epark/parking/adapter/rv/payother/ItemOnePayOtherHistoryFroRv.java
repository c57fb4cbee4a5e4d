/*
 * Binds each payment-history record into one row layout, and isForViewType accepts every item it
 * is asked about. convert shows missing strings as empty text. It formats the in, out and apply
 * times with the same date helper.
 */
package com.lanlatro.epark.parking.adapter.rv.payother;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Description：缴费记录适配器
 */

public class ItemOnePayOtherHistoryFroRv implements ItemViewDelegate<StopRecodeInfoNew> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_pay_other_history_new;
    }

    @Override
    public boolean isForViewType(StopRecodeInfoNew item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StopRecodeInfoNew item, int position) {
        holder.setText(R.id.record_place, item.parkingarea != null ? item.parkingarea : "");
        holder.setText(R.id.record_berth_code, item.berthcode != null ? item.berthcode : "");
        holder.setText(R.id.record_berth_in_time, DateDeserializer.longDateToStr2(item.intime));
        holder.setText(R.id.record_berth_out_time, DateDeserializer.longDateToStr2(item.outtime));
        // Duration falls back in order: billduration, then duration, then empty text when both are
        // null.
        holder.setText(R.id.record_bill_duration, item.billduration != null ? item.billduration : item.duration != null ? item.duration : "");
        // The total is formatted first, then inserted into the rmb_zh string resource.
        holder.setText(R.id.record_amount, holder.getContext().getString(R.string.rmb_zh, MathsUtil.formatMoneyData(item.total)));
        holder.setText(R.id.tx_record_plate, item.carplate != null ? item.carplate : "");
        holder.setText(R.id.record_date, DateDeserializer.longDateToStr2(item.applytime));
    }

    /**
     * Hides the month-user and post-pay views and shows the money-state view. It writes actualpay
     * rather than total into the money field.
     */
    private void setPayMoney(ViewHolder holder, StopRecodeInfoNew item) {
        AppUiUtil.setViewsVisible(holder, new int[]{R.id.tx_month_user, R.id.img_post_pay}, false);
        AppUiUtil.setViewsVisible(holder, new int[]{R.id.pay_other_history_money_state}, true);
        holder.setText(R.id.item_pay_other_history_money, MathsUtil.formatMoneyData(item.actualpay));
    }
}
