/*
 * Shows invoice detail lines, one row per DetailInfo.InvoiceData, with the line's title and its
 * price in yuan. Rows are bound through a private holder class that caches the two text views.
 */
package com.lanlatro.epark.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.invoice.entity.DetailInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 电子发票、开票明细 adapter
 */

public class InvoiceDetailAdapter extends RecyclerView.Adapter {
    /**
     * Public list; getItemCount reads its size on every call, and onBindViewHolder reads the item
     * at the bound position.
     */
    public List<DetailInfo.InvoiceData> records;// 明细
    private Context context;

    public InvoiceDetailAdapter(List<DetailInfo.InvoiceData> data, Context context) {
        this.records = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.invoicedetail_item, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        // Starts at zero with scale two and adds only this row's price, so the row shows that
        // single price. BigDecimal addition keeps the larger scale, so a price of 5 shows as
        // 5.00元, while 5.125 keeps its three decimals.
        BigDecimal money_total = new BigDecimal("0.00");// 累加总价
        // 订单
        DetailInfo.InvoiceData per = records.get(position);

        BigDecimal money = new BigDecimal(per.getPrice());
        money_total = money_total.add(money);

        vholder.money.setText(money_total + "元");
        vholder.type.setText(records.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Finds the type and money text views once, when the holder is created, so binding only sets
     * text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.type);
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }
}
