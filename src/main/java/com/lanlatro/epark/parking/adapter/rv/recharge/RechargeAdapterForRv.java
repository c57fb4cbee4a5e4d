/*
 * An adapter for wallet history rows with a single delegate. Each entry's money string is parsed,
 * its absolute value is formatted into the rmb_zh string, and a sign prefix is chosen from the
 * original value. The date and business type are copied straight from the entity.
 */
package com.lanlatro.epark.parking.adapter.rv.recharge;

import android.app.Activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.entity.WalletHistoryEntity;
import com.lanlatro.epark.util.DataFormatUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The wallet flow rows: date, business and signed amount (money in with "+").
 */
public class RechargeAdapterForRv extends MultiItemTypeAdapter<WalletHistoryEntity> {

    public RechargeAdapterForRv(Activity context, List<WalletHistoryEntity> data) {
        super(context, data);
        addItemViewDelegate(new ItemViewDelegate<WalletHistoryEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_wallet_save_history;
            }

            @Override
            public boolean isForViewType(WalletHistoryEntity item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, WalletHistoryEntity item, int position) {
                // money must parse as a number; Double.parseDouble throws on null or non-numeric
                // text.
                double money = Double.parseDouble(item.money);
                // The sign is removed here and added back below, so the minus comes before the
                // currency text rather than inside it.
                String amount = holder.getContext().getString(R.string.rmb_zh, DataFormatUtil.doubleTo2pRTstr(Math.abs(money)));
                // Zero and positive values get "+", e.g. -12.5 shows "-" before the formatted
                // 12.5, and 0 shows "+".
                holder.setText(R.id.tv_wallet_history_date, DateDeserializer.longDateToStr2(item.createtime))
                        .setText(R.id.tv_money_amount, (money < 0 ? "-" : "+") + amount)
                        .setText(R.id.tv_wallet_history_businesstype, item.businesstype);
            }
        });
    }
}
