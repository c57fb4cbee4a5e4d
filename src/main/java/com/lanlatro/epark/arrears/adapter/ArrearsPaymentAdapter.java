/*
 * Shows unpaid parking records as a checkable list and keeps a running total of the checked ones.
 * Each row's checkbox is bound to the record's check flag. Toggling a row, or calling check for
 * all rows, recomputes the sum of shouldpay over checked rows and pushes it to the
 * OnAmountChangeListener. getArrearIds and getOrderIds turn the same checked rows into
 * comma-joined id strings, so callers read them once selection is done.
 */
package com.lanlatro.epark.arrears.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ArrearsPaymentAdapter extends CommonAdapter<ResBackDetail> implements CompoundButton.OnCheckedChangeListener {
    public ArrearsPaymentAdapter(Context context, List<ResBackDetail> datas, OnAmountChangeListener onAmountChangeListener) {
        super(context, datas);
        mOnAmountChangeListener = onAmountChangeListener;
    }


    @Override
    protected int getItemViewLayoutId() {
        return R.layout.zs_item_arrears_payment;
    }

    @Override
    protected void convert(ViewHolder holder, ResBackDetail data, int position) {
        holder.setText(R.id.item_arrears_payment_carnumber, data.carplate != null ? data.carplate : "");
        holder.setText(R.id.item_arrears_payment_berth_code, data.berthcode != null ? data.berthcode : "");
        holder.setText(R.id.item_arrears_payment_station_name, data.secname != null ? data.secname : "");
        holder.setText(R.id.item_arrears_payment_berth_duration, data.billduration != null ? data.billduration : "");
        holder.setText(R.id.item_arrears_payment_berth_time, DateDeserializer.longDateToStr2(data.intime) + "~" + DateDeserializer.longDateToStr2(data.outtime));
        holder.setText(R.id.item_arrears_payment_should_pay, holder.getContext().getResources().getString(R.string.rmb_zh, MathsUtil.formatMoneyData(data.shouldpay)));
        // The plate-number view is itself the CheckBox, so the row's text and its selection share
        // one widget.
        CheckBox cb = holder.getView(R.id.item_arrears_payment_carnumber);
        // Detaching the listener first keeps setChecked on a recycled row from firing
        // onCheckedChanged with the old tag, which would change another record's flag and report a
        // spurious total.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(data.check);
        // The position at bind time; onCheckedChanged reads it back to find the record.
        cb.setTag(position);
        cb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int tag = (int) buttonView.getTag();
        // Skips a tag beyond the current list size, but the total is still recomputed.
        if (tag < getItemCount()) {
            getListItem(tag).check = isChecked;
        }
        loadAmount();
    }

    private void loadAmount() {
        getAmount(true);
    }

    public float getAmount() {
        return getAmount(false);
    }

    /**
     * Adds up shouldpay with BigDecimal and converts to float only at the end, e.g. checked
     * "12.50" and "3" give 15.5 with count 2. A checked row with empty shouldpay adds nothing and
     * is not counted. bAll stays true unless some row is unchecked, so an empty list reports true,
     * 0 and 0. The listener fires only when load is true, so the public getAmount() just reads.
     */
    private float getAmount(boolean load) {
        BigDecimal bigDecimal = new BigDecimal(0);
        boolean bAll = true;
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            ResBackDetail tmp = getListItem(i);
            if (tmp.check) {
                if (!TextUtils.isEmpty(tmp.shouldpay)) {
                    bigDecimal = bigDecimal.add(new BigDecimal(tmp.shouldpay));
                    count++;
                }
            } else {
                bAll = false;
            }
        }
        float amount = bigDecimal.floatValue();
        if (load && mOnAmountChangeListener != null) {
            mOnAmountChangeListener.onAmount(bAll, amount, count);
        }
        return amount;
    }

    /**
     * Joins arrearid of checked rows in list order with commas, e.g. "a1,a3"; returns null, not an
     * empty string, when nothing is checked.
     */
    public String getArrearIds() {
        String ids = null;
        StringBuilder sb = null;
        for (int i = 0; i < getItemCount(); i++) {
            ResBackDetail tmp = getListItem(i);
            if (tmp.check) {
                if (sb == null) {
                    sb = new StringBuilder(tmp.arrearid);
                } else {
                    sb.append(",");
                    sb.append(tmp.arrearid);
                }
            }
        }
        if (sb != null) {
            ids = sb.toString();
        }
        return ids;
    }

    /**
     * Same joining as getArrearIds but over orderid; null when no row is checked.
     */
    public String getOrderIds() {
        String ids = null;
        StringBuilder sb = null;
        for (int i = 0; i < getItemCount(); i++) {
            ResBackDetail tmp = getListItem(i);
            if (tmp.check) {
                if (sb == null) {
                    sb = new StringBuilder(tmp.orderid);
                } else {
                    sb.append(",");
                    sb.append(tmp.orderid);
                }
            }
        }
        if (sb != null) {
            ids = sb.toString();
        }
        return ids;
    }

    /**
     * Sets every record's flag, reports the new total, then rebinds all rows so the checkboxes
     * show it.
     */
    public void check(boolean check) {
        for (int i = 0; i < getItemCount(); i++) {
            ResBackDetail tmp = getListItem(i);
            tmp.check = check;
        }
        loadAmount();
        notifyDataSetChanged();
    }

    public interface OnAmountChangeListener {
        void onAmount(boolean bAll, float amount, int count);
    }

    private OnAmountChangeListener mOnAmountChangeListener;

}
