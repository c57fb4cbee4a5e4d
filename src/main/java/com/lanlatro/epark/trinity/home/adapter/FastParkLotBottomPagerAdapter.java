package com.lanlatro.epark.trinity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.trinity.widget.SwitchView;
import com.lanlatro.epark.util.MathsUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 快速停车-停车场模式 底部
 */
public class FastParkLotBottomPagerAdapter extends PagerAdapter implements SwitchView.OnSwitchStateChangeListener, Serializable {

    Activity mActivity;
    List<ParkingLotOrderInfo> mList;

    public FastParkLotBottomPagerAdapter(Activity activity, List<ParkingLotOrderInfo> list) {
        mActivity = activity;
        mList = list;
    }

    /**
     * Returns null when the list is null or the position is at or past its end, so callers must
     * handle a missing item. A negative position is passed straight to the list.
     */
    public ParkingLotOrderInfo getItem(int position) {
        ParkingLotOrderInfo info = null;
        if (mList != null && mList.size() > position) {
            info = mList.get(position);
        }
        return info;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        int count = 0;
        if (mList != null && !mList.isEmpty()) {
            count = mList.size();
        }
        return count;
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
        View view = LayoutInflater.from(context).inflate(R.layout.trinity_page_home_park_list_bottom, container, false);
        // The page is attached here and detached in destroyItem, which receives this same view as
        // its object.
        container.addView(view);

        TextView carPlate = (TextView) view.findViewById(R.id.park_list_car_plate);
        TextView parkAmount = (TextView) view.findViewById(R.id.park_list_park_amount);
        TextView address = (TextView) view.findViewById(R.id.park_list_address);
        SwitchView oLock = (SwitchView) view.findViewById(R.id.park_list_lock_switch);
        SwitchView oPay = (SwitchView) view.findViewById(R.id.park_list_pay_switch);

        ParkingLotOrderInfo info = getItem(position);
        if (info != null) {
            carPlate.setText(info.carnumber == null ? "" : info.carnumber);
            // Monthly-card orders show fixed text in place of a formatted price.
            String payPrice = info.isCard() /* 是月卡 */ ? "月卡畅行" : context.getString(R.string.rmb_zh, MathsUtil.formatMoneyData(info.payprice));
            parkAmount.setText(payPrice);
            address.setText(info.ploname == null ? "" : info.ploname);

            // The lock switch follows this order's flag ("1" means on). The pay switch follows the
            // global auto-pay setting, so every page shows the same pay state.
            oLock.setOn("1".equals(info.orderlock));
            oPay.setOn(1 == ConfigInfo.getAutoPay(context));

            // The position is stored as the tag so onSwitchStateChange can report which page the
            // switch belongs to. It is read back as an Integer.
            oLock.setTag(position);
            oPay.setTag(position);

            oLock.setOnSwitchStateChangeListener(this);
            oPay.setOnSwitchStateChangeListener(this);
        } else {
            // A page with no order keeps its layout size but hides its content. Clearing the
            // listeners stops switches on an empty page from reporting anything.
            carPlate.setVisibility(View.INVISIBLE);
            parkAmount.setVisibility(View.INVISIBLE);
            address.setVisibility(View.INVISIBLE);
            oLock.setVisibility(View.INVISIBLE);
            oPay.setVisibility(View.INVISIBLE);

            oLock.setOnSwitchStateChangeListener(null);
            oPay.setOnSwitchStateChangeListener(null);
        }
        LinearLayout tv_liner = (LinearLayout) view.findViewById(R.id.tv_liner);
        if (tv_liner != null) {
            if (TextUtils.equals("zhenjiang", "yinan")) {
                tv_liner.setVisibility(View.GONE);
            } else {
                tv_liner.setVisibility(View.VISIBLE);
            }

        }
        return view;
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

    private OnSwitchStateChangeListener mOnSwitchStateChangeListener;

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mOnSwitchStateChangeListener = listener;
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(SwitchView switchView, boolean isOn, int tag);
    }

    /**
     * Called when the state of the switch is changed.
     *
     * @param switchView 开关控件
     * @param isOn       开/关
     */
    @Override
    public void onSwitchStateChange(SwitchView switchView, boolean isOn) {
        if (mOnSwitchStateChangeListener != null) {
            // Only switches that got a listener in instantiateItem reach here, and those always
            // carry an Integer position tag, so the unboxing relies on that pairing.
            mOnSwitchStateChangeListener.onSwitchStateChange(switchView, isOn, (Integer) switchView.getTag());
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so changed order data is
        // bound again.
        return POSITION_NONE;
    }
}
