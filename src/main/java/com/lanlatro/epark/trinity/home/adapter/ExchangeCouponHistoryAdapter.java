/*
 * Lists coupon exchange history with a single row layout, and each CouponHistoryEntity fills its
 * name, amount, time and state name.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.home.entity.CouponHistoryEntity;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExchangeCouponHistoryAdapter extends CommonAdapter<CouponHistoryEntity>{
    public ExchangeCouponHistoryAdapter(Context context, List<CouponHistoryEntity> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponHistoryEntity item, int position) {
        holder.setText(R.id.couponname, item.couponname);
        // The denomination goes through MathsUtil.formatRmbToZh, and activetime goes through
        // DateDeserializer.longDateToStr3, before either is displayed.
        holder.setText(R.id.money, MathsUtil.formatRmbToZh(item.denomination));
        holder.setText(R.id.time, DateDeserializer.longDateToStr3(item.activetime));
        holder.setText(R.id.state, item.statename);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_exchangecoupon_history;
    }
}
