/*
 * Shows the name of each ParkNameEntity in an item_buy_coupons row; convert sets only that one
 * text view, and reads no other field of the entity.
 */
package com.lanlatro.epark.merchant.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.merchant.entity.ParkNameEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParkListAdapter extends CommonAdapter<ParkNameEntity> {

    public ParkListAdapter(Context context, List<ParkNameEntity> data) {
        super(context, data);
    }

    @Override
    protected void convert(ViewHolder holder, ParkNameEntity member, int position) {
        holder.setText(R.id.name, member.getName());
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_buy_coupons;
    }
}
