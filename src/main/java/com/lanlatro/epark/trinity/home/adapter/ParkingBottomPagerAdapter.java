package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;

import java.util.List;

/**
 * 快速停车-停车
 */
public class ParkingBottomPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private List<ParkingOrderInfo> list;

    public ParkingBottomPagerAdapter(List<ParkingOrderInfo> list) {
        this.list = list;
    }

    /**
     * Returns null for a null list or a position at or past the end. A negative position is passed
     * straight to the list.
     */
    public ParkingOrderInfo getItem(int position) {
        ParkingOrderInfo item = null;
        if (list != null && list.size() > position) {
            item = list.get(position);
        }
        return item;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (list != null && !list.isEmpty()) {
            count = list.size();
        }
        return count;
    }

    /**
     * Subclasses may override this, but any layout returned must contain every id that handleView
     * looks up.
     */
    public int getLayoutRes() {
        return R.layout.trinity_page_home_parking_bottom;
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), container, false);
        container.addView(view);

        // handleView dereferences info directly, so the position must map to an existing order.
        handleView(context, view, getItem(position), position);

        return view;
    }

    /**
     * Binds one order onto a page. The button starts hidden, tagged with the position, and the
     * branches below decide whether and how it shows.
     */
    public void handleView(Context context, View view, ParkingOrderInfo info, int position) {
        TextView button = (TextView) view.findViewById(R.id.fast_park_btn);
        button.setTag(position);
        button.setOnClickListener(this);
        button.setVisibility(View.GONE);

        TextView amountLabel = (TextView) view.findViewById(R.id.fast_park_amount_label);
        TextView amount = (TextView) view.findViewById(R.id.fast_park_amount);
        TextView discountRate = (TextView) view.findViewById(R.id.fast_park_discount_rate);
        TextView startTime = (TextView) view.findViewById(R.id.fast_park_start_time);

        TextView berthNo = (TextView) view.findViewById(R.id.fast_park_berth_no);
        TextView carType = (TextView) view.findViewById(R.id.fast_park_car_type);

        View plateLayout = view.findViewById(R.id.fast_park_car_plate_layout);
        View plateDivider = view.findViewById(R.id.fast_park_car_plate_divider);
        TextView carPlate = (TextView) view.findViewById(R.id.fast_park_car_plate);

        View addressLayout = view.findViewById(R.id.fast_park_address_layout);
        View addressDivider = view.findViewById(R.id.fast_park_address_divider);
        TextView address = (TextView) view.findViewById(R.id.fast_park_address);

        // 应付/已付金额
        if (info.isPrePaid() /* 预付费停车 */) {
            amountLabel.setText("已付金额");
            amount.setText(context.getString(R.string.rmb_zh, MathsUtil.formatMoneyDataNumber(info.actualpay)));
        } else {
            amountLabel.setText("应付金额");
            amount.setText(context.getString(R.string.rmb_zh, MathsUtil.formatMoneyDataNumber(info.payprice)));
        }
        // 优惠标签
        discountRate.setVisibility(View.GONE);
        // 续费|去缴费
        if (info.isPrePaid() /* 预付费停车 */) {
            button.setText("续费");
            button.setVisibility(View.VISIBLE);
        } else {
            // For postpaid orders awaiting supervisor review, the button shows a status text with
            // no click listener. Otherwise it appears only when the configuration supports
            // contributing and the order allows it; if not, it stays hidden.
            if (info.isPostPaid() /* 后付费停车 */) {
                if (info.isVerSupervisor()/* 监管员校核 */) {
                    button.setOnClickListener(null);
                    button.setText("等待监管员确认");
                    button.setVisibility(View.VISIBLE);
                } else {
                    if (Configurator.support().isNeedContribute()
                            && info.isCanContribute()) {
                        button.setText("去缴费");
                        button.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Orders that are neither prepaid nor postpaid always get the pay button.
                button.setText("去缴费");
                button.setVisibility(View.VISIBLE);
            }
        }
        // 开始时间
        startTime.setText(DateDeserializer.longDateToStr3(info.intime));
        // 车位号
        berthNo.setText(info.berthcode != null ? info.berthcode : "");
        // 车辆类型
        carType.setText(info.getVehicleTypeStr());
        // 车牌
        if (TextUtils.isEmpty(info.carnumber)) {
            plateLayout.setVisibility(View.GONE);
            plateDivider.setVisibility(View.GONE);
        } else {
            carPlate.setText(info.carnumber);
            plateLayout.setVisibility(View.VISIBLE);
            plateDivider.setVisibility(View.VISIBLE);
        }
        // 停车地址
        if (TextUtils.isEmpty(info.sectionname)) {
            addressLayout.setVisibility(View.GONE);
            addressDivider.setVisibility(View.GONE);
        } else {
            address.setText(info.sectionname);
            addressLayout.setVisibility(View.VISIBLE);
            addressDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(View, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        if (mOnParkingPayClickListener == null) {
            return;
        }
        Object obj = v.getTag();
        // The tag must be the Integer position set in handleView; anything else is ignored.
        if (obj == null || !(obj instanceof Integer)) {
            return;
        }
        int position = (int) obj;
        if (position < 0) {
            return;
        }
        ParkingOrderInfo info = getItem(position);
        if (info == null) {
            return;
        }
        // Only the pay button's id triggers the callback, even though the tag checks run for any
        // view routed here.
        if (v.getId() == R.id.fast_park_btn) {
            mOnParkingPayClickListener.onParkingPayClick(info);
        }
    }

    private OnParkingPayClickListener mOnParkingPayClickListener;

    public void setOnParkingPayClickListener(OnParkingPayClickListener listener) {
        mOnParkingPayClickListener = listener;
    }

    public interface OnParkingPayClickListener {
        void onParkingPayClick(ParkingOrderInfo info);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
