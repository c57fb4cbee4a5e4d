/*
 * Lists tickets a merchant can sell, showing each one's sellable count and name, and shows a check
 * mark only on the row whose ticketsid matches the adapter's ticketsid. While binding, convert
 * also records the matching item in canSellTicket. getCanSellTicket therefore reflects the
 * selection only after the matching row has been bound since ticketsid last changed; before that
 * it may return null or an older item.
 */
package com.lanlatro.epark.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.merchant.entity.CanSellTicket;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TicketCardAdapter extends CommonAdapter<CanSellTicket> {
    /**
     * Holds the item of the last bound row that matched ticketsid, or null; convert replaces it.
     */
    private CanSellTicket canSellTicket;

    public TicketCardAdapter(Context context, List<CanSellTicket> data) {
        super(context, data);

    }

    public CanSellTicket getCanSellTicket() {
        return canSellTicket;
    }

    public void setCanSellTicket(CanSellTicket canSellTicket) {
        this.canSellTicket = canSellTicket;
    }

    @Override
    protected void convert(ViewHolder holder, CanSellTicket canSellTicket, int pos) {
        ((TextView) holder.getView(R.id.cardnum)).setText(canSellTicket.getCansellnum().concat("张"));
        ((TextView) holder.getView(R.id.yhq)).setText(canSellTicket.getTicketsname());
        ImageView checkimage = holder.getView(R.id.checkeview);
        // A full rebind starts at row 0, so a kept selection that no longer matches ticketsid is
        // cleared there and set again only when the matching row binds.
        if (pos == 0 && (this.canSellTicket == null || ticketsid == null
                || !ticketsid.equals(this.canSellTicket.getTicketsid()))) {
            this.canSellTicket = null;
        }
        // For example, with ticketsid "7", the row whose id is "7" shows its check mark and is
        // stored. Every other row hides its mark and leaves the stored item unchanged.
        if (ticketsid != null && ticketsid.equals(canSellTicket.getTicketsid())) {
            checkimage.setVisibility(View.VISIBLE);
            this.canSellTicket = canSellTicket;
        } else {
            checkimage.setVisibility(View.GONE);
        }

    }

    /**
     * Starts non-null; setting it to null hides every check mark.
     */
    private String ticketsid="";

    public String getTicketsid() {
        return ticketsid;
    }

    /**
     * Only stores the id. A rebind must follow before the check marks and canSellTicket reflect
     * the new value.
     */
    public void setTicketsid(String ticketsid) {
        this.ticketsid = ticketsid;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.merchant_ticket_item;
    }
}
