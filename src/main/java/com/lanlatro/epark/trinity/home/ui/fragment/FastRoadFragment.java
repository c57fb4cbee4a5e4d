/*
 * Lets the user apply for a road-side berth. A six-position code typed into the group edit is
 * queried, and the answer fills the pay-way and car-type choices and the duration picker. The
 * price of the chosen duration is asked again whenever a choice changes. Each choice list hangs
 * under a check box that folds it open and shut, and all of them report taps through onItemClick.
 * After every change, reqPreAccount decides between asking a price for prepaid parking and simply
 * enabling the apply button. The presenter holds the berth; this fragment holds the choices and
 * the last price.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.FastPlateAdapter;
import com.lanlatro.epark.activity.adapter.FastTypeAdpater;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.parking.model.FastParkModel;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.home.interfaces.FastRoadContract;
import com.lanlatro.epark.trinity.home.presenter.FastRoadPresenter;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ListPayTypeView;
import com.lanlatro.epark.view.numberpicker.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Road parking at a berth: the berth code, then car type, plate, pay way and (prepaid) the
 * duration with its price. The host activity's intent may name the berth ("berthcode"), an
 * ongoing order to renew ("orderid") and whether the berth may be changed ("enable").
 */
public class FastRoadFragment extends BasisFragment<FastRoadPresenter> implements FastRoadContract.IViewSub, AdapterView.OnItemClickListener {
    /** The number of positions of a berth code. */
    public static int PARK_NUM_TYPE = 6;

    ScrollView mScrollView;
    CheckBox mCbLight;
    GroupEditTextViewNew mGroupEdit;
    TextView mTextBerthTips;
    View mLayoutCarType;
    CheckBox mCbCarType;
    ListPayTypeView mLvCarType;
    View mLayoutCarPlate;
    CheckBox mCbCarPlate;
    ListPayTypeView mLvCarPlate;
    View mLayoutPayWay;
    CheckBox mCbPayWay;
    ListPayTypeView mLvPayWay;
    View mLayoutPicker;
    NumberPickerView mTimePicker;
    TextView mTextBerthTime;
    TextView mTextBerthEnergyTips;
    View mLayoutDiscount;
    TextView mTextDiscountRate;
    TextView mTextDiscountPrice;
    View mLayoutEvents;
    View mLayoutDivider;
    View mLayoutCoupon;
    TextView mTextCouponCount;
    TextView mTextCouponPrice;
    View mLayoutShouldPay;
    TextView mTextShouldPay;
    View mLayoutActualPay;
    TextView mTextActualPay;
    Button mBtnApply;

    /**
     * The choices from the last berth answer, with the checked flag marking the selection; the two
     * type adapters were built with these lists.
     */
    protected List<ResPark.SelectTypeInfo> mPayWayList = new ArrayList<>();
    protected List<ResPark.SelectTypeInfo> mCarTypeList = new ArrayList<>();
    protected FastTypeAdpater mPayWayAdapter;
    protected FastTypeAdpater mCarTypeAdapter;
    protected FastPlateAdapter mPlateAdapter;
    /**
     * The plate chosen in the plate list; it stays null until one is picked, and while it is null,
     * apply stays disabled for pay-after parking.
     */
    protected BindCarInfo mBindCarInfo;
    /** 1 when the host came through a reservation channel. */
    protected int mChannel;
    protected String mBerthCode;
    protected String mOrderId;
    protected boolean mEnable = true;
    /** 1 renews the ongoing order mOrderId. */
    protected int mType;
    /**
     * Set by showDiscount and showPayAccount; onApply pays only once mActualPay holds a price.
     */
    protected String mShouldPay;
    protected String mActualPay;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fast_road;
    }

    @Override
    public void initPresenter() {
        // mContext is the host activity, which the presenter later closes after a payment.
        mPresenter = new FastRoadPresenter(mContext, this, new FastParkModel());
    }

    @Override
    public void initData() {
        // Reads the host's extras once. A missing "type" gives 0, so onApply sends applytype "1";
        // a missing "enable" lets the berth code be edited.
        Intent intent = getContextV().getIntent();
        mBerthCode = intent.getStringExtra("berthcode");
        mOrderId = intent.getStringExtra("orderid");
        mType = intent.getIntExtra("type", 0);
        mEnable = intent.getBooleanExtra("enable", true);
    }

    /**
     * The host activity.
     */
    public Activity getContextV() {
        return mContext;
    }

    /**
     * Overridable so a subclass can supply its own plate adapter; it is called once from initView
     * with an empty list, and onBindPlates fills it.
     */
    protected FastPlateAdapter getFastPlateAdapter(Context context, List<BindCarInfo> infos, FastPlateAdapter.OnPlateChangedListener listener) {
        return new FastPlateAdapter(context, infos, listener);
    }

    @Override
    public void initView(View viewRoot) {
        mCbLight.setVisibility(View.GONE);
        mPayWayAdapter = new FastTypeAdpater(mContext, mPayWayList);
        mCarTypeAdapter = new FastTypeAdpater(mContext, mCarTypeList);
        mPlateAdapter = getFastPlateAdapter(mContext, new ArrayList<BindCarInfo>(), new FastPlateAdapter.OnPlateChangedListener() {
            @Override
            public void onPlateChanged(BindCarInfo bindCarInfo) {
                // This listener only refreshes the label and the energy-car tip; re-pricing after
                // a tap happens in onItemClick.
                mBindCarInfo = bindCarInfo;
                loadBindPlateText();
                checkEnergyType();
            }
        });
        bindList(mCbPayWay, mLvPayWay, mPayWayAdapter);
        bindList(mCbCarType, mLvCarType, mCarTypeAdapter);
        bindList(mCbCarPlate, mLvCarPlate, mPlateAdapter);
        mTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The label is the displayed duration plus 分钟 (minutes), for example "60分钟"; the
                // new value is then priced.
                showApplyTime(picker.getDisplayedValues()[newVal] + "分钟", false);
                reqPreAccount();
            }
        });
        // The code length the group edit is set to and that onInputFinish checks against.
        mGroupEdit.setGroParkNumType(PARK_NUM_TYPE);
        mGroupEdit.setOnInputFinishListener(new GroupEditTextViewNew.OnInputFinishListener() {
            @Override
            public void onInputFinish(String inputStr) {
                // Any edit disables apply first. Only a full six-position code is queried, while a
                // shorter one clears the tip; apply comes back only through reqPreAccount or a
                // price answer.
                setCommitBg(false);
                if (inputStr.length() == PARK_NUM_TYPE)
                    mPresenter.reqBerthState(inputStr);
                else
                    mTextBerthTips.setText("");
            }
        });
        mLayoutCoupon.setVisibility(View.GONE);
        mLayoutDiscount.setVisibility(View.GONE);
        setPreView(false);
        setCommitBg(false);
    }

    private void bindList(final CheckBox checkBox, final ListPayTypeView list, android.widget.BaseAdapter adapter) {
        // All lists share this fragment as item listener, so onItemClick tells them apart by their
        // parent. Each list starts folded, and its check box shows or hides it.
        list.getListView().setAdapter(adapter);
        list.getListView().setOnItemClickListener(this);
        list.setVisibility(View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initReq() {
        mPresenter.reqCarList();
        // A berth code from the intent is filled in, and setEnabled(mEnable) keeps it fixed when
        // the host forbids a change; the plates load independently.
        if (mBerthCode != null) {
            mGroupEdit.setTextStr(mBerthCode, !mEnable);
            mGroupEdit.setEnabled(mEnable);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Pay way or car type is chosen by parent; for the plate list, the adapter's index carries
        // the choice and the type lists stay untouched.
        List<ResPark.SelectTypeInfo> list = parent == mLvPayWay.getListView() ? mPayWayList : mCarTypeList;
        if (parent == mLvCarPlate.getListView()) {
            mPlateAdapter.setIndex(position);
            setChecked(mCbCarPlate, false);
        } else {
            // Single choice: every entry is unchecked before the tapped one is checked, so
            // isPrepaid and getSelectedCarType see one selection.
            for (ResPark.SelectTypeInfo info : list)
                info.checked = false;
            list.get(position).checked = true;
            ((FastTypeAdpater) parent.getAdapter()).notifyDataSetChanged();
            if (list == mPayWayList) {
                setPayWayText(list.get(position).name);
                setChecked(mCbPayWay, false);
                // Changing the pay way shows or hides the duration and price rows at once.
                setPreView(isPrepaid());
            } else {
                setCarTypeText(list.get(position).name);
                setChecked(mCbCarType, false);
            }
        }
        // Every tap re-prices or re-checks the apply button; nothing is asked while no berth is
        // known.
        reqPreAccount();
    }

    protected void loadBindPlateText() {
        mCbCarPlate.setText(mBindCarInfo == null ? "" : mBindCarInfo.getCarnumber());
    }

    protected void onSelectTypeByUM(AdapterView<?> parent, ResPark.SelectTypeInfo info) {
        // Sends an analytics event named after the list the choice came from; the chosen entry
        // itself is not sent.
        UMAnalyzer.onEvent(mContext, parent == mLvPayWay.getListView() ? "Park_payway" : "Park_cartype");
    }

    protected void setPayWayText(String text) {
        mCbPayWay.setText(text);
    }

    protected void setCarTypeText(String text) {
        mCbCarType.setText(text);
    }

    protected void setChecked(CheckBox checkBox, boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * Prepaid parking (true) shows the duration and the price; paying after parking hides them.
     */
    protected void setPreView(boolean prepaid) {
        int v = prepaid ? View.VISIBLE : View.GONE;
        mLayoutPicker.setVisibility(v);
        mLayoutShouldPay.setVisibility(v);
        mLayoutActualPay.setVisibility(v);
    }

    protected void setCouponList(boolean none, Object coupons) {
        // Only the visibility follows none; the coupons object is not read.
        mLayoutCoupon.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    protected void checkEnergyType() {
        mTextBerthEnergyTips.setVisibility(mBindCarInfo != null && mBindCarInfo.isEnergyCar() ? View.VISIBLE : View.GONE);
    }

    protected boolean isPrepaid() {
        // The first checked pay way decides. Type "1" means prepaid, and no checked way counts as
        // paying after parking.
        for (ResPark.SelectTypeInfo info : mPayWayList) {
            if (info.checked)
                return "1".equals(info.type);
        }
        return false;
    }

    /**
     * The chosen duration in minutes, 0 when none is offered.
     */
    protected int getMinutes() {
        String[] values = mTimePicker.getDisplayedValues();
        // The displayed durations must be integer strings. For example, values {"30","60","120"}
        // at value 1 give 60; before setPayMode has set any values the array is null and the
        // result is 0.
        return values == null ? 0 : Integer.parseInt(values[mTimePicker.getValue()]);
    }

    /**
     * Asks the price of the chosen duration (prepaid) or allows to apply at once.
     */
    protected void reqPreAccount() {
        // For pay-after parking, apply is enabled exactly when a plate is chosen.
        if (mPresenter.berth == null)
            return;
        if (isPrepaid())
            mPresenter.reqParkPrice(getMinutes(), mOrderId);
        else
            setCommitBg(getSelectedCarPlate() != null);
    }

    public void onClickEvent(View view) {
        if (view.getId() == R.id.apply_btn)
            onApply();
    }

    /**
     * Applies for the berth with the choices made: a prepaid duration is paid from the balance.
     */
    protected void onApply() {
        // mType 1 becomes applytype "2" and anything else "1"; the amount is the actual pay from
        // the last price answer.
        if (isPrepaid() && mActualPay != null)
            mPresenter.reqPrepay(getMinutes(), mActualPay, mType == 1 ? "2" : "1");
    }

    @Override
    public void setTipsAllowTime(String tipsAllowTime) {
        mTextBerthTips.setText(tipsAllowTime);
    }

    @Override
    public void showApplyTime(String applyTime, boolean isOverData) {
        mTextBerthTime.setText(applyTime);
    }

    @Override
    public void showEnergyTips(String hint) {
        mTextBerthEnergyTips.setText(hint);
    }

    @Override
    public void setCommitBg(boolean isCanCommit) {
        AppUiUtil.setBtnEnableBg(mBtnApply, isCanCommit);
    }

    @Override
    public BindCarInfo getSelectedCarPlate() {
        return mBindCarInfo;
    }

    @Override
    public String getSelectedCarType() {
        // Returns "" when nothing is checked, which is also the case before any berth answer.
        for (ResPark.SelectTypeInfo info : mCarTypeList) {
            if (info.checked)
                return info.type;
        }
        return "";
    }

    @Override
    public void setPayMode(List<ResPark.SelectTypeInfo> payTypeList, List<ResPark.SelectTypeInfo> carTypeList) {
        fill(mPayWayList, payTypeList, mCbPayWay);
        fill(mCarTypeList, carTypeList, mCbCarType);
        mPayWayAdapter.notifyDataSetChanged();
        mCarTypeAdapter.notifyDataSetChanged();
        // The presenter sets berth before it calls setPayMode, so berth is non-null here.
        List<String> durations = mPresenter.berth.durations;
        if (durations != null && !durations.isEmpty()) {
            // The old labels are cleared before the range changes. For example, durations
            // "30","60","120" give the range 0..2, the picker starts on 30 and the label reads
            // "30分钟"; with no durations the picker keeps its former values.
            mTimePicker.setDisplayedValues(null);
            mTimePicker.setMinValue(0);
            mTimePicker.setMaxValue(durations.size() - 1);
            mTimePicker.setDisplayedValues(durations.toArray(new String[0]));
            mTimePicker.setValue(0);
            showApplyTime(durations.get(0) + "分钟", false);
        }
        // The prepaid rows follow the server-checked or defaulted pay way, and then the price is
        // asked at once.
        setPreView(isPrepaid());
        reqPreAccount();
    }

    /**
     * Copies the choices; the first is checked when none is.
     */
    private void fill(List<ResPark.SelectTypeInfo> to, List<ResPark.SelectTypeInfo> from, CheckBox checkBox) {
        // The previous berth's choices are dropped, and a null from leaves the list empty and the
        // label "". For example, from [A, B checked, C checked] the label is B and C stays
        // checked, while from [A, B] with none checked, A gets checked.
        to.clear();
        if (from != null)
            to.addAll(from);
        ResPark.SelectTypeInfo checked = null;
        for (ResPark.SelectTypeInfo info : to) {
            if (info.checked && checked == null)
                checked = info;
        }
        if (checked == null && !to.isEmpty())
            (checked = to.get(0)).checked = true;
        checkBox.setText(checked == null ? "" : checked.name);
    }

    @Override
    public void setInvContent(String invContent) {
    }

    @Override
    public void showDiscount(boolean isDiscount, String activityId, String activityName, String txtPriceFromByUser, String txtPriceToByUser, boolean isCanUseRedPacket) {
        // The discount row takes the rate text and the discounted price; the full price goes to
        // the should-pay row and to mShouldPay.
        mLayoutDiscount.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        mTextDiscountRate.setText(activityName);
        mTextDiscountPrice.setText(txtPriceToByUser);
        mShouldPay = txtPriceFromByUser;
        mTextShouldPay.setText(getString(R.string.rmb_zh, txtPriceFromByUser));
    }

    @Override
    public void showPayAccount(String payInfo) {
        // Kept for onApply, which pays this amount.
        mActualPay = payInfo;
        mTextActualPay.setText(getString(R.string.rmb_zh, payInfo));
    }

    @Override
    public void onBindPlates(List<BindCarInfo> list, boolean statuesNormal) {
        // The error path passes null, which becomes an empty list here.
        mPlateAdapter.setData(list == null ? new ArrayList<BindCarInfo>() : list);
        loadBindPlateText();
        // The price depends on the plate, which may arrive after the berth.
        reqPreAccount();
    }
}
