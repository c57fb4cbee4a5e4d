/*
 * Adapts the fast road parking fragment to a sub flow by supplying a FastPlateAdapterSub, handling
 * clicks in the pay-way, car-type and plate lists, and formatting the selected plate. Each list
 * click marks one entry as checked, updates the matching checkbox, unchecks it and then requests a
 * new pre-account. A plate click that opens the binding screen, or hits a plate whose state is not
 * 4 or 6, returns before that request. The class relies on state held by FastRoadFragment (the
 * lists, adapters, mBindCarInfo and mChannel) and expects to be hosted by a FastParkSubActivity.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.FastPlateAdapter;
import com.lanlatro.epark.activity.adapter.FastPlateAdapterSub;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivitySub;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkSubActivity;

import java.util.List;

public final class FastRoadFragmentSub extends FastRoadFragment {

    /**
     * Passed as the last argument to every BindPlatesActivitySub.to call in this class.
     */
    public static final int FROM_TYPE = 1000;
    View fastloadhead;


    @Override
    protected FastPlateAdapter getFastPlateAdapter(Context context, List<BindCarInfo> infos, FastPlateAdapter.OnPlateChangedListener listener) {
        return new FastPlateAdapterSub(context, infos, listener);
    }


    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
        // Runs after the parent has built the view so that the title colour set by the parent is
        // replaced with white.
        this.getContextV().setTitleColor(getResources().getColor(R.color.white));
    }


    public void reqCarList() {
        mPresenter.reqCarList();
    }


    @Override
    public BindCarInfo getSelectedCarPlate() {
        return super.getSelectedCarPlate();
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three branches compare against the inner list view of each ListPayTypeView, so a
        // click from any other list falls through to reqPreAccount alone.
        if (parent == mLvPayWay.getListView()) {
            int size = mPayWayList.size();
            // Clearing every flag first keeps at most one pay way checked before the chosen one is
            // set.
            for (int i = 0; i < size; i++) {
                mPayWayList.get(i).checked = false;
            }
            ResPark.SelectTypeInfo info = mPayWayList.get(position);
            info.checked = true;
            onSelectTypeByUM(parent, info);

            setPayWayText(info.name);
            mPayWayAdapter.notifyDataSetChanged();
            setChecked(mCbPayWay, false);

            // Pay way type "1" enables the preview; any other type turns it off and passes true
            // with a null list to setCouponList.
            if ("1".equals(info.type)) {
                setPreView(true);
            } else {
                setPreView(false);
                setCouponList(true, null);//用户不选择优惠券
            }
        } else if (parent == mLvCarType.getListView()) {
            // Same single-choice reset as the pay-way branch, applied to the car type list.
            int size = mCarTypeList.size();
            for (int i = 0; i < size; i++) {
                mCarTypeList.get(i).checked = false;
            }
            ResPark.SelectTypeInfo info = mCarTypeList.get(position);
            info.checked = true;
            onSelectTypeByUM(parent, info);
            setCarTypeText(info.name);
            mCarTypeAdapter.notifyDataSetChanged();
            setChecked(mCbCarType, false);
            // Runs after the new car type is marked checked, so the check sees the current choice.
            checkEnergyType();
        } else if (parent == mLvCarPlate.getListView()) {
            if (mPlateAdapter != null) {
                // The extra bind entry of the adapter has no car behind it, so it opens the
                // binding screen and returns before getItem is called.
                if (mPlateAdapter.isBindItem(position)) {
                    BindPlatesActivitySub.to(mContext, FROM_TYPE);//跳到绑定车辆
                    return;
                }
                BindCarInfo info = mPlateAdapter.getItem(position);
                Log.e("onItemClick: ", info.getIsverified());
                // Only plates in state "4" or "6" can be selected; state "3" opens the binding screen
                if (!info.getIsverified().equals("4") && !info.getIsverified().equals("6")) {
                    // States other than 3, 4 and 6 do nothing here and skip the pre-account
                    // request.
                    if (info.getIsverified().equals("3")) {
                        BindPlatesActivitySub.to(mContext, info.getCarnumber(), Integer.valueOf(info.carplatecolor), false, info.id, FROM_TYPE);//跳到绑定车辆
                    }
                    return;
                }
                loadBindPlateText();
                mPlateAdapter.setIndex(position);
                setChecked(mCbCarPlate, false);
            } else {
                // With no adapter the plate checkbox is still unchecked, and the request below
                // still runs.
                setChecked(mCbCarPlate, false);
            }
        }


        // Reached by every branch that does not return early.
        reqPreAccount();// 点击ListView对应项后，重新请求接口
    }

    @Override
    protected void loadBindPlateText() {
        // With a bound car the text is its number followed by its colour name in brackets, for
        // example number A1 and colour name Blue give A1(Blue); without one the text is cleared
        // and the adapter's hint is shown.
        if (mBindCarInfo != null) {
            String carnumber = mBindCarInfo.getCarnumber();
            mCbCarPlate.setText(carnumber.concat("(" + mBindCarInfo.carplatecolorname + ")"));
        } else {
            mCbCarPlate.setText("");
            mCbCarPlate.setHint(mPlateAdapter.getNoSelectedString());
        }
    }


    @Override
    public void onBindPlates(List<BindCarInfo> carInfos, boolean success) {
        // The parent handles the result first, and then the hosting activity's mask is dismissed
        // whether or not the request succeeded; this cast requires the host to be a
        // FastParkSubActivity.
        super.onBindPlates(carInfos, success);
        ((FastParkSubActivity) mContext).dismissMask();
    }

    @Override
    public String getSelectedCarType() {
        // A reservation (isReserve extra true) or channel 1 uses the parent's selection; otherwise
        // the type comes from the bound car, or an empty string when no car is bound.
        if (getContextV().getIntent().getBooleanExtra("isReserve", false) || mChannel == 1) {
            return super.getSelectedCarType();
        } else {
            if (mBindCarInfo != null)
                return mBindCarInfo.getVehicletype();
        }
        return "";
    }


}
