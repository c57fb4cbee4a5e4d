/*
 * Read-only detail screen for one roadside parking record. The static to methods put the record
 * into an Intent and start the activity. initData reads it back, and initView first fills the text
 * fields through setData and then builds a two-column photo grid through setPicture. Optional
 * panels for coupon, discount and plate start hidden and are shown only when their data is
 * present. Item clicks on the photo grid are received but do nothing, and the back button closes
 * the screen.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.MajorExYinan;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.parking.ui.activity.adapter.PictureAdapter;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     describe: 路边停车详情
 * </pre>
 */
public final class RecordRoadDetailActivitySub extends RecordRoadDetailActivity implements MultiItemTypeAdapter.OnItemClickListener {


    /**
     * Must be set by initData before initView runs, because both setData and setPicture read it.
     */
    private StopRecodeInfoNew stopRecodeInfo;
    public static void to(Context context, StopRecodeInfoNew data) {
        // Starts the screen with no extra Intent flags.
        to(context,data,null);
    }

    public static void to(Context context, StopRecodeInfoNew data,Integer flags) {
        Intent intent = new Intent(context, Subclass.getClass(RecordRoadDetailActivitySub.class));
        intent.putExtra("stopOneBean", data);
        // A null flags argument leaves the Intent flags untouched.
        if(null!=flags){
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The key "stopOneBean" must match the one written by the to methods.
        stopRecodeInfo = (StopRecodeInfoNew) getIntent().getSerializableExtra("stopOneBean");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("\u8ba2\u5355\u8be6\u60c5", this, true, this);
        UMAnalyzer.onEvent(mContext, "Rec_onstreetdetail");
        // Text fields are filled before the photo grid is built; the two steps share only the
        // record.
        setData(stopRecodeInfo);
        setPicture(stopRecodeInfo);
    }

    @Override
    public void setData(StopRecodeInfoNew data) {
        //停车地点
        txPlace.setText(TextUtils.isEmpty(data.parkingarea) ? "" : data.parkingarea);
        //泊位号
        txBerthCode.setText(TextUtils.isEmpty(data.berthcode) ? "" : data.berthcode);
        //入场时间
        txStartTime.setText(DateDeserializer.longDateToStr2(data.intime));
        //计费开始时间
        txBillTime.setText(DateDeserializer.longDateToStr2(data.billstart));
        //离场时间
        txEndTime.setText(DateDeserializer.longDateToStr2(data.outtime));
        // The billed duration, with null turned into "", is converted for display by
        // calcuAcTimeLength.
        txBillDuration.setText(StringsUtil.calcuAcTimeLength(TextUtils.isEmpty(data.billduration) ? "" : data.billduration));
        //应付金额
        txPayAmount.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(data.shouldpay)));
        //实付金额
        txActuallyAmount.setText(getString(R.string.rmb_zh, MathsUtil.formatMoneyData(data.actualpay)));

        //优惠券
        panelCoupon.setVisibility(View.GONE);
        // The check is an exact string match, so only "0.00" counts as zero.
        if (!TextUtils.isEmpty(data.couponprice)&&!"0.00".equals(data.couponprice)) {
            panelCoupon.setVisibility(View.VISIBLE);
            txCoupon.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(data.couponprice)));
        }

        //优惠折扣
        panelDiscount.setVisibility(View.GONE);
        // A discount panel needs isDiscount() to be true as well as a non-zero discount price.
        if (data.isDiscount()&&!TextUtils.isEmpty(data.discountprice)&&!"0.00".equals(data.discountprice)) {
            panelDiscount.setVisibility(View.VISIBLE);
            txDiscount.setText(getString(R.string.discount_rmb_zh, MathsUtil.formatMoneyDataNumber(data.discountprice)));
        }

        //车牌号
        panelPlate.setVisibility(View.GONE);
        if (null != data.carplate && !data.carplate.isEmpty()) {
            String carPlate = data.carplate;
            String kindName = data.getCarTypeName();
            if (null != kindName && !kindName.isEmpty()) {
                // Appends the vehicle type in full-width parentheses when one exists, so a plate
                // "AB123" with type "K" is shown as "AB123（K）".
                carPlate = carPlate.concat("（").concat(kindName).concat("）");
            }
            txPlate.setText(carPlate);
            panelPlate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds one image address per photo entry, in list order, and shows them two per row.
     */
    private void setPicture(StopRecodeInfoNew data) {
        List<String> picList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        List<StopRecodeInfoNew.Photos> photoPaths = data.photos;
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the grid moves with the surrounding scroll container
        // instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        for (int i = 0; i < photoPaths.size(); i++) {
            // Each photo's path and name are combined by getParkNewPic into one string.
            picList.add(MajorExYinan.getParkNewPic(photoPaths.get(i).photopath,photoPaths.get(i).photoname));
        }
        pictureAdapter = new PictureAdapter(this, picList);
        mRecyclerView.setAdapter(pictureAdapter);
        // Registers this activity for item clicks; the handlers below currently ignore them.
        pictureAdapter.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }


    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }


    //车牌号
    TextView txPlate;
    //停车地点
    TextView txPlace;
    //泊位号
    TextView txBerthCode;
    //入场时间
    TextView txStartTime;
    //计费开始时间
    TextView txBillTime;
    //离场时间
    TextView txEndTime;
    //计费时长
    TextView txBillDuration;
    //应收金额
    TextView txPayAmount;
    //实收金额
    TextView txActuallyAmount;
    //折扣金额
    TextView txDiscount;
    //优惠券金额
    TextView txCoupon;
    //优惠折扣率
    TextView txDiscountRate;
    //照片视图
    RecyclerView mRecyclerView;
    /**
     * Created again on each setPicture call; it holds the list of photo addresses.
     */
    PictureAdapter pictureAdapter;

    /**
     * Containers that are toggled only through their visibility.
     */
    View panelDiscount, panelCoupon,panelPlate;
    /**
     * Declared but never written by this class.
     */
    TextView txStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_road_details;
    }
}
