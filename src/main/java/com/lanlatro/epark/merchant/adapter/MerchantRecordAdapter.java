/*
 * Binds each ticket-purchase record to a row of buyticket_record_item_layout, showing the lot
 * name, the purchase time, the ticket name, the unit price times the count, and the amount
 * actually paid. CommonAdapter calls convert once for each row it binds and reuses holders, so
 * convert writes every field on each bind.
 */
package com.lanlatro.epark.merchant.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.merchant.entity.MerchantRecordItemEntity;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MerchantRecordAdapter extends CommonAdapter<MerchantRecordItemEntity> {
    public MerchantRecordAdapter(Context context, List<MerchantRecordItemEntity> data) {
        super(context, data);
    }

    @Override
    protected void convert(ViewHolder holder, MerchantRecordItemEntity merchantRecordItemEntity, int position) {
        holder.setText(R.id.parkname, merchantRecordItemEntity.getPloname());
        // The pattern gives the date, then the full weekday name in the default locale, then the
        // 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm:ss");
        try {
            // createtime is read as epoch milliseconds. A null or non-numeric value makes
            // Long.valueOf throw NumberFormatException, which is caught below.
            holder.setText(R.id.parktime, sdf.format(new Date(Long.valueOf(merchantRecordItemEntity.getCreatetime()))));
        } catch (NumberFormatException e) {
            // Setting an empty string here clears any time left over from a recycled row.
            holder.setText(R.id.parktime, "");
            e.printStackTrace();
        }
        holder.setText(R.id.ticketname, merchantRecordItemEntity.getTicketsname());
        // Builds "<formatted price> x <count>张". A null count comes back from the entity as "",
        // which gives "<formatted price> x 张".
        holder.setText(R.id.amountxnum, MathsUtil.formatRmbToZh(merchantRecordItemEntity.getUnitprice()).concat(" x ").concat(merchantRecordItemEntity.getCount().concat("张")));
        holder.setText(R.id.total, MathsUtil.formatRmbToZh(merchantRecordItemEntity.getActualpay()));
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.buyticket_record_item_layout;
    }
}
