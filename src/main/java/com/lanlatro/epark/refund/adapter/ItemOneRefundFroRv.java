/*
 * Binds one withdrawal or refund record to a list row. The delegate accepts every item, so an
 * adapter that holds only this delegate uses one layout for all rows. convert builds the date,
 * amount and type labels from the record's string fields.
 */
package com.lanlatro.epark.refund.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.refund.entity.RefundRecordEntity;
import com.lanlatro.epark.util.DataFormatUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Description 退款记录，退款列表，提现记录列表item
 */

public class ItemOneRefundFroRv implements ItemViewDelegate<RefundRecordEntity> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_wallet_save_history;
    }

    @Override
    public boolean isForViewType(RefundRecordEntity item, int position) {
        // Always true, whatever the position, so no other delegate is ever chosen while this one
        // is registered.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, RefundRecordEntity refundRecordEntity, int position) {

        // A null feedbacktype, or the literal text "null", falls back to 提现, so a record with no
        // type still shows a label.
        String businesstype = refundRecordEntity.feedbacktype == null || "null".equals(refundRecordEntity.feedbacktype) ? "提现" : refundRecordEntity.feedbacktype;  // 余额类型
        // withdrawmoney and createtime are parsed here; a null or non-numeric value throws instead
        // of producing a row.
        String amountStr = getAmount(holder.getContext(), Double.valueOf(refundRecordEntity.withdrawmoney)); // 金额
        holder.setText(R.id.tv_wallet_history_date, DateDeserializer.longDateToStr2(Long.valueOf(refundRecordEntity.createtime))) // 日期
                .setText(R.id.tv_money_amount, amountStr) // 金额
                .setText(R.id.tv_wallet_history_businesstype, businesstype); // 余额类型
    }

    /**
     * 获取金额
     */
    private String getAmount(Context context, double amount) {
        // The sign is dropped and "-" is always prepended, so 12.5 and -12.5 both show as "-"
        // followed by the formatted 12.5.
        double abs = Math.abs(amount);
        return new StringBuilder()
                .append("-")
                .append(context.getString(R.string.rmb_zh, DataFormatUtil.doubleTo2pRTstr(abs) ))
                .toString();
    }
}
