/*
 * Binds one row of arrears-payment details. The parent binding runs first, then fields are filled
 * from the ResBackDetail: formatted out time, amounts and discount rate. The price before the
 * discount is shown struck through. getLayoutId returns the row layout for this subclass.
 */
package com.lanlatro.epark.parking.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

public final class BackRefreshAdapterNewSub extends BackRefreshAdapterNew {


    public BackRefreshAdapterNewSub(Context mContext, List<ResBackDetail> mData) {
        super(mContext, mData);
    }

    @Override
    public void conver(ViewHolderBee hodler, ResBackDetail item, int position) {
        // The parent binding runs first, so the values set below win for any view that both set.
        super.conver(hodler, item, position);
        hodler.setText(R.id.tx_berth_place, item.secname);
        hodler.setText(R.id.tx_berth_code, item.berthcode);
        hodler.setText(R.id.tx_berth_duration, item.billduration);
        hodler.setText(R.id.tx_berth_time, DateDeserializer.longDateToStr2(item.outtime));
        // The text is the yuan sign followed by formatMoneyData's output for total.
        hodler.setText(R.id.tx_should_pay, "￥" + MathsUtil.formatMoneyData(item.total));
        // The visibility of the pre-discount price and discount-rate views follows
        // item.isDiscount(). Their text is still filled in below either way.
        hodler.setViewsGone(new int[]{R.id.tx_before_pay, R.id.tx_discount_rate}, item.isDiscount());
        hodler.setText(R.id.tx_discount_rate, getContext().getString(R.string.discount_rare, MathsUtil.formatDiscountData(item.discountrate)));
        TextView txBeforePay = hodler.getView(R.id.tx_before_pay);
        // This null check lets a layout without tx_before_pay bind without touching that view.
        if (txBeforePay != null) {
            txBeforePay.setText(getContext().getString(R.string.rmb, MathsUtil.formatMoneyDataNumber(item.price)));
            txBeforePay.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_back_refresh_new;
    }

}
