/*
 * Extends the parking pager page with payment totals and plate colour, fixes the amount label, and
 * hides the berth and plate edit controls. handleView runs the base binding first and then
 * overwrites its amount fields, so the values set here win over the base class. Clicks on the two
 * edit controls go to their own listeners when the control's tag is a ParkingOrderInfo. Any other
 * click falls through to the base handler, which resolves the pay button's Integer position tag.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 快速停车-停车
 */
public class ParkingBottomPagerAdapterSub extends ParkingBottomPagerAdapter {

    public ParkingBottomPagerAdapterSub(List<ParkingOrderInfo> list) {
        super(list);
    }

    /**
     * Rounds a decimal string half-up to two places and prints it with two decimals, so "3.145"
     * becomes 3.15 and then "3.15". A null or non-numeric string makes the BigDecimal constructor
     * throw.
     */
    public String formatDouble(String data) {
        BigDecimal bigDecimal = new BigDecimal(data);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double d = bigDecimal.doubleValue();
        return String.format("%.2f", d);
    }

    @Override
    public void handleView(Context context, View view, ParkingOrderInfo info, int position) {
        super.handleView(context, view, info, position);
        TextView yifujine = (TextView) view.findViewById(R.id.yifujine);
        TextView tingchefeiyong = (TextView) view.findViewById(R.id.tingchefeiyong);
        yifujine.setText(info.totalpayamount + "元");
        BigDecimal yifujineb = new BigDecimal(info.totalpayamount);
        BigDecimal tingchefeiyongb = new BigDecimal(info.payprice);
        tingchefeiyong.setText(new BigDecimal(info.shouldpay).toString() + "元");

        TextView amountLabel = (TextView) view.findViewById(R.id.fast_park_amount_label);
        TextView amount = (TextView) view.findViewById(R.id.fast_park_amount);
        // shouldpayfee is rewritten in its rounded form before display. If it cannot be parsed,
        // the exception is only printed and the amount keeps the text set by the base class.
        try {
            info.shouldpayfee = formatDouble(info.shouldpayfee);
            amount.setText(formatDouble(info.shouldpayfee) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The label is always the amount-due text, replacing the paid-amount label the base class
        // sets for prepaid orders.
        amountLabel.setText("应付金额");
        TextView carColor = (TextView) view.findViewById(R.id.fast_park_carcolor);
        carColor.setText(info.carplatecolourname);

        // 修改车位号
        View berthNoModify = view.findViewById(R.id.fast_park_berth_no_modify);
        // Both edit controls are hidden and lose their listeners on every bind, whatever the
        // order's state.
        berthNoModify.setOnClickListener(null);
        berthNoModify.setVisibility(View.GONE);
        // 修改车牌
        View bottomTestLayout = view.findViewById(R.id.fast_park_tips);
        View carPlateModify = view.findViewById(R.id.fast_park_car_plate_modify);
        carPlateModify.setOnClickListener(null);
        carPlateModify.setVisibility(View.GONE);
        bottomTestLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.trinity_page_home_parking_bottom;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The default branch keeps the base pay-button handling for clicks
        // from fast_park_btn, whose listener the base binding sets to this adapter.
        switch (v.getId()) {
            case R.id.fast_park_berth_no_modify: {
                // 修改车位号
                if (mOnModifyBerthListener != null) {
                    Object obj = (Object) v.getTag();
                    if (obj instanceof ParkingOrderInfo) {
                        ParkingOrderInfo info = (ParkingOrderInfo) obj;
                        mOnModifyBerthListener.onModifyBerth(info);
                    }
                }
                break;
            }
            case R.id.fast_park_car_plate_modify: {
                // 修改车牌
                if (mOnModifyPlateListener != null) {
                    Object obj = v.getTag();
                    if (obj instanceof ParkingOrderInfo) {
                        ParkingOrderInfo info = (ParkingOrderInfo) obj;
                        mOnModifyPlateListener.onModifyPlate(info);
                    }
                }
                break;
            }
            default: {
                super.onClick(v);
                break;
            }
        }
    }

    private OnModifyBerthListener mOnModifyBerthListener;

    public void setOnModifyBerthListener(OnModifyBerthListener listener) {
        mOnModifyBerthListener = listener;
    }

    public interface OnModifyBerthListener {
        void onModifyBerth(ParkingOrderInfo info);
    }

    private OnModifyPlateListener mOnModifyPlateListener;

    public void setOnModifyPlateListener(OnModifyPlateListener listener) {
        mOnModifyPlateListener = listener;
    }

    public interface OnModifyPlateListener {
        void onModifyPlate(ParkingOrderInfo info);
    }

}
