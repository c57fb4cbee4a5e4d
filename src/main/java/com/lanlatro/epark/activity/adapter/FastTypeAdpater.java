/*
 * Shows only the coupon-type entries whose gone flag is false, hiding the rest without changing
 * the list. getCount counts the visible entries, and getItem walks the list to turn a visible
 * position into the matching entry. conver draws the name, the checked state and a tip for each
 * row.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * 自助服务 停车券选择界面的 停车券类型适配器 <br/>
 *
 */
public class FastTypeAdpater extends CommonBaseAdapter<ResPark.SelectTypeInfo> {

    public FastTypeAdpater(Context content, List<ResPark.SelectTypeInfo> data) {
        super(content, data);
    }

    @Override
    public int getCount() {
        int count = 0;
        List<ResPark.SelectTypeInfo> data = getData();
        if (data != null) {
            // Counts only entries with gone false; a null list gives 0.
            for (ResPark.SelectTypeInfo child : data) {
                if (!child.gone) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public ResPark.SelectTypeInfo getItem(int position) {
        int index = 0;
        List<ResPark.SelectTypeInfo> data = getData();
        if (data != null) {
            // Skips hidden entries. For [X(gone), Y, Z], position 1 gives Z.
            for (ResPark.SelectTypeInfo child : data) {
                if (!child.gone) {
                    if (index == position) {
                        return child;
                    }
                    index++;
                }
            }
        }
        // Reached only when no visible entry has that position.
        return super.getItem(position);
    }

    @Override
    public void conver(ViewHolderBee holder, ResPark.SelectTypeInfo selectTypeInfo, int position) {
        // Uses the filtered count, so the divider is hidden under the last visible row.
        holder.getView(R.id.item_fast_type_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.item_tx_car_type, selectTypeInfo.name);
        // The checked flag drives the selector state of the check view.
        holder.getView(R.id.item_cb_car_type).setSelected(selectTypeInfo.checked);

        if (TextUtils.isEmpty(selectTypeInfo.couponTip)) {
            // Writes "" back into the item, so a null tip is replaced in the data itself.
            selectTypeInfo.couponTip = "";
        }
        holder.setText(R.id.item_fast_type_tip, selectTypeInfo.couponTip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fast_car_type;
    }
}
