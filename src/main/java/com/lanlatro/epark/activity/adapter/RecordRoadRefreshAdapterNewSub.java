/*
 * Renders a roadside parking record row by reusing the parent's binding, then writes srin.total
 * into the rmb_zh string as the record amount.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * 路边停车记录的适配器
 *
 */
public final class RecordRoadRefreshAdapterNewSub extends RecordRoadRefreshAdapterNew {


    public RecordRoadRefreshAdapterNewSub(Context content, List<StopRecodeInfoNew> data) {
        super(content, data);
    }

    @Override
    public void conver(ViewHolderBee holder, StopRecodeInfoNew srin, int position) {
        super.conver(holder, srin, position);
        // Runs after super.conver, so this amount text replaces whatever the parent put in
        // record_amount.
        holder.setText(R.id.record_amount, getContext().getString(R.string.rmb_zh, srin.total));
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_record_road;
    }

}
