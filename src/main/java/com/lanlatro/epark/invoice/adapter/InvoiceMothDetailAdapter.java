/*
 * Shows one detail row per MonthCardInvoiceInfo, with its park or section name and an amount in
 * yuan. Only records that are selected and are not group headers show their amount; all other rows
 * show zero.
 */
package com.lanlatro.epark.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MonthCardInvoiceInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 电子发票、开票明细 adapter
 */

public class InvoiceMothDetailAdapter extends RecyclerView.Adapter {
    public List<MonthCardInvoiceInfo> records;// 明细
    private Context context;

    public InvoiceMothDetailAdapter(List<MonthCardInvoiceInfo> data, Context context) {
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
        // This zero value, at scale two, is also what group rows and unselected records display:
        // 0.00元.
        BigDecimal money_total = new BigDecimal("0.00");// 累加总价
        // 订单
        MonthCardInvoiceInfo per = records.get(position);
        BigDecimal money_per = money_total;
        // For a selected record with amount 12.5 the result is 12.50, because addition keeps the
        // larger scale of its two operands.
        if (per.isSelect() && !per.isGroup())
            money_per = money_total.add(new BigDecimal(per.amount));

        vholder.money.setText(money_per + "元");
        vholder.type.setText(records.get(position).getParknameOrSectionname());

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
     * Finds the type and money text views once, when the holder is created.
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
