/*
 * Binds non-group invoice rows: payment time, an address line built from different fields
 * depending on the type chosen at construction, park type, price in yuan and selection state. Two
 * helpers format a millisecond timestamp and map a date to a short Chinese weekday name.
 */
package com.lanlatro.epark.invoice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ElectronicInvoiceAreaItemTwoFroRvSub implements ItemViewDelegate<ResElectronicInvoiceEntity> {
    /**
     * Picks how convert builds the address line: 1 and 2 use section name plus berth code or car
     * number, 3 adds a charging-pile suffix; for any other value the address view's visibility and
     * text are left as they are.
     */
    int type;

    public ElectronicInvoiceAreaItemTwoFroRvSub(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_electronic_invoice_area_child;
    }

    @Override
    public boolean isForViewType(ResElectronicInvoiceEntity item, int position) {
        // Accepts every item that is not a month group, so group header items go to another
        // delegate.
        return !item.isMonthGroup();
    }

    @Override
    public void convert(ViewHolder holder, ResElectronicInvoiceEntity resElectronicInvoiceEntity, int position) {
        holder.setText(R.id.tx_invoice_time, resElectronicInvoiceEntity.paytime);
        TextView tx_invoice_address = (TextView) holder.getView(R.id.tx_invoice_address);
        TextView tx_invoice_park_type = (TextView) holder.getView(R.id.tx_invoice_park_type);
        String parkName = "";
        // Parts are joined with two spaces. For type 1, section "A" with berth "B1" gives "A  B1"
        // and the car number is ignored; with no berth code and car "X" it gives "A  X".
        switch (type) {
            case 1:
                tx_invoice_address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(resElectronicInvoiceEntity.sectionname)) {
                    parkName = resElectronicInvoiceEntity.sectionname;
                }
                if (!TextUtils.isEmpty(resElectronicInvoiceEntity.berthcode)) {
                    parkName += "  " + resElectronicInvoiceEntity.berthcode;
                } else if (!TextUtils.isEmpty(resElectronicInvoiceEntity.carnumber)) {
                    parkName += "  " + resElectronicInvoiceEntity.carnumber;
                }
                tx_invoice_address.setText(parkName);
                break;
            case 2:
                tx_invoice_address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(resElectronicInvoiceEntity.sectionname)) {
                    parkName = resElectronicInvoiceEntity.sectionname;
                }
                if (!TextUtils.isEmpty(resElectronicInvoiceEntity.carnumber)) {
                    parkName += "  " + resElectronicInvoiceEntity.carnumber;
                }
                tx_invoice_address.setText(parkName);
                break;
            case 3:
                tx_invoice_address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(resElectronicInvoiceEntity.sectionname)) {
                    parkName = resElectronicInvoiceEntity.sectionname;
                }
                if (!TextUtils.isEmpty(resElectronicInvoiceEntity.chacode)) {
                    // With charger code "C2" and section "A" this gives "A  C2  电桩"; without a
                    // code the suffix follows the section name directly, as "A电桩", or stands alone
                    // when there is no section name.
                    parkName = parkName + "  " + resElectronicInvoiceEntity.chacode + "  电桩";
                } else
                    parkName = parkName + "电桩";
                tx_invoice_address.setText(parkName);
                break;
        }
        // Removes all four compound drawables so the park type shows as text only.
        tx_invoice_park_type.setCompoundDrawables(null, null, null, null);
        //停车类型
        tx_invoice_park_type.setText(resElectronicInvoiceEntity.parktype);
        // Amount is formatted by MathsUtil and then suffixed with the yuan character.
        holder.setText(R.id.tx_invoice_park_price, MathsUtil.formatMoneyData(resElectronicInvoiceEntity.actualpay).concat("元"));
        // The row's checkbox view shows as selected only when the entity's isSelect flag is true
        // at bind time.
        holder.getView(R.id.cb_invoice_area_child).setSelected(resElectronicInvoiceEntity.isSelect());
        holder.getView(R.id.rl_invoice_item_cb);
    }

    /**
     * Treats the value as epoch milliseconds and formats it in the default locale with the full
     * weekday name; dots separate hour and minute.
     */
    public String getTime(long timestamp) {
        //这里可以自己定义日期样式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd EEEE HH.mm");
        String time = sdf.format(new Date(timestamp));
        return time;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the array:
     * Wednesday is 4, giving index 3 and 周三. A negative index falls back to Sunday.
     */
    public static String getWeek(Date date) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        return weeks[week_index];
    }
}
