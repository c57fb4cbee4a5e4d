/*
 * Lists park tickets with their price, name and validity text, and marks the single row whose
 * ticketsid equals selectTicketID. The selection lives only in selectTicketID, so setting it
 * changes nothing on screen until the rows are bound again.
 */
package com.lanlatro.epark.merchant.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.merchant.entity.ParkTicketEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParkTicektListAdapter extends CommonAdapter<ParkTicketEntity> {
    /**
     * Null means no row is marked.
     */
    private String selectTicketID;

    public String getSelectTicketID() {
        return selectTicketID;
    }

    public void setSelectTicketID(String selectTicketID) {
        this.selectTicketID = selectTicketID;
    }

    public ParkTicektListAdapter(Context context, List<ParkTicketEntity> data) {
        super(context, data);
    }

    @Override
    protected void convert(ViewHolder holder, ParkTicketEntity parkTicketEntity, int i) {
        holder.setText(R.id.item_buy_coupon_amount_tx, parkTicketEntity.getUnitprice());
        holder.setText(R.id.item_buy_coupon_content_tx, parkTicketEntity.getTicketsname());
        // For example, effectiveday "30" gives "有效期30天（自领取之日起）".
        holder.setText(R.id.item_buy_coupon_desc_tx, "有效期".concat(parkTicketEntity.getEffectiveday()).concat("天（自领取之日起）"));
        ImageView checkeview = holder.getView(R.id.checkimage);

        // Both branches write the state because a recycled view keeps the selected flag of the row
        // it showed before.
        if (selectTicketID != null && parkTicketEntity != null && selectTicketID.equals(parkTicketEntity.getTicketsid())) {
            checkeview.setSelected(true);
        } else {
            checkeview.setSelected(false);
        }
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.park_ticket_itemlayout;
    }
}
