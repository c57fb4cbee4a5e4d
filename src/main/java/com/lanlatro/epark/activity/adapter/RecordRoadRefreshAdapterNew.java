/*
 * Fills one parking-record row of a plain list. CommonBaseAdapter inflates or reuses the row for
 * getLayoutId and then calls conver with the item, so this class only maps record fields to views.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * Rows of the parking records: place, plate, berth, entry and exit time, amount.
 */
public class RecordRoadRefreshAdapterNew extends CommonBaseAdapter<StopRecodeInfoNew> {

    public RecordRoadRefreshAdapterNew(Context context, List<StopRecodeInfoNew> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_record_road;
    }

    @Override
    public void conver(ViewHolderBee holder, StopRecodeInfoNew item, int position) {
        // Place, plate and berth fall back to an empty string when null or empty, so a reused row
        // always gets new text for these three views.
        holder.setText(R.id.record_place, TextUtils.isEmpty(item.parkingarea) ? "" : item.parkingarea);
        holder.setText(R.id.record_plate, TextUtils.isEmpty(item.carplate) ? "" : item.carplate);
        holder.setText(R.id.record_berth_code, TextUtils.isEmpty(item.berthcode) ? "" : item.berthcode);
        holder.setText(R.id.record_in_time, DateDeserializer.longDateToStr2(item.intime));
        holder.setText(R.id.record_out_time, DateDeserializer.longDateToStr2(item.outtime));
        // The times go through DateDeserializer.longDateToStr2, and the total is formatted by
        // MathsUtil and used as the format argument of the rmb_zh string.
        holder.setText(R.id.record_amount, getContext().getString(R.string.rmb_zh, MathsUtil.formatMoneyData(item.total)));
    }
}
