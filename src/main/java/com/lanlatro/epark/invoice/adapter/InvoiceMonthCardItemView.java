/*
 * Binds non-group month card invoice rows: payment time formatted from a millisecond string, an
 * address line of place name and plate number, a fixed park type label, the amount in yuan and
 * selection state.
 */
package com.lanlatro.epark.invoice.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MonthCardInvoiceInfo;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvoiceMonthCardItemView implements ItemViewDelegate<MonthCardInvoiceInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_electronic_invoice_area_child;
    }

    @Override
    public boolean isForViewType(MonthCardInvoiceInfo item, int position) {
        return !item.isGroup();
    }

    @Override
    public void convert(ViewHolder holder, MonthCardInvoiceInfo resElectronicInvoiceEntity, int position) {
        holder.setText(R.id.tx_invoice_time, getTime(resElectronicInvoiceEntity.paytime));
        TextView tx_invoice_address = (TextView) holder.getView(R.id.tx_invoice_address);
        TextView tx_invoice_park_type = (TextView) holder.getView(R.id.tx_invoice_park_type);
        String address = "";
        // Section name takes priority over park name, and only one of them is used. The plate is
        // then appended after two spaces, or stands alone: section "A" with plate "X" gives "A
        // X", and no names with plate "X" gives "X".
        if (!TextUtils.isEmpty(resElectronicInvoiceEntity.sectionname)) {
            address += resElectronicInvoiceEntity.sectionname;
        } else if (!TextUtils.isEmpty(resElectronicInvoiceEntity.parkname)) {
            address += resElectronicInvoiceEntity.parkname;
        }

        if (!TextUtils.isEmpty(resElectronicInvoiceEntity.carnumber)) {
            if (TextUtils.isEmpty(address))
                address = resElectronicInvoiceEntity.carnumber;
            else
                address += ("  " + resElectronicInvoiceEntity.carnumber);
        }

        tx_invoice_address.setText(address);
        //停车类型
        tx_invoice_park_type.setText("月卡");
        // The rmb_zh string resource receives the MathsUtil-formatted amount as its format
        // argument.
        holder.setText(R.id.tx_invoice_park_price, holder.getContext().getString(R.string.rmb_zh, MathsUtil.formatMoneyData(resElectronicInvoiceEntity.amount)));
        holder.getView(R.id.cb_invoice_area_child).setSelected(resElectronicInvoiceEntity.isSelect());
    }

    /**
     * Parses the string as epoch milliseconds and formats it in the China locale, where EEEE gives
     * names such as 星期一; replacing 星期 with 周 shortens this to 周一. Null or non-numeric input makes
     * Long.parseLong throw; the stack trace is printed and time zero is formatted instead, so a
     * string is always returned.
     */
    public String getTime(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd EEEE HH:mm", Locale.CHINA);
        try {
            return sdf.format(new Date(Long.parseLong(timestamp))).replace("星期", "周");
        } catch (Exception e) {
            e.printStackTrace();
            return sdf.format(new Date(0)).replace("星期", "周");
        }
    }
}
