/*
 * Fills the parking order detail screen from a ScanDetailEntity and starts payment for it.
 * showDetailInfos writes the amounts, location, plate and colour badge and up to four timeline
 * points, then calls setDataView(true). The content of the timeline depends on
 * orderInfo.billstate. onPaymentOrder packs the order into an Intent for PaySubActivity and
 * launches it for a result, except that a zero-total order in billstate 1 goes straight to the pay
 * presenter instead. Both methods use inherited view fields, so the view binding must have run
 * before either is called.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.parking.entity.ScanDetailEntity;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;

import java.math.BigDecimal;

/**
 * 电子停车详情
 *
 */

public final class ScanParkDetailActivitySub extends ScanParkDetailActivity {

    /**
     * Plate-colour badge whose visibility, text colour and background all follow the colour name
     * in showDetailInfos.
     */
    TextView carcolor;
    TextView shouldpay;
    TextView delay;
    /**
     * Row that holds the delay-fee text; it is shown or hidden as a whole.
     */
    View zhinajin_layout;

    @Override
    public void showDetailInfos(ScanDetailEntity entity) {

        //加载数据
        txScanDetailMoney.setText(MathsUtil.formatMoneyData(entity.orderInfo.total));
        // Section name and berth code are joined with no separator, so "North" and "12" display as
        // "North12".
        txOrderLoc.setText(entity.orderInfo.secname + entity.orderInfo.berthcode);

        // When delayfee is null the whole late-fee row is hidden. A later call with a fee
        // shows it again.
        if (entity.orderInfo.delayfee == null) {
            zhinajin_layout.setVisibility(View.GONE);
        } else {
            zhinajin_layout.setVisibility(View.VISIBLE);
            delay.setText(MathsUtil.formatMoneyData(entity.orderInfo.delayfee));
        }
        shouldpay.setText(MathsUtil.formatMoneyData(entity.orderInfo.shouldpay));
        txOrderEmployee.setText(entity.orderInfo.username);
        txPlateNum.setText(entity.orderInfo.carplate);
        txPlateType.setVisibility(View.GONE);

        String carplatecolorname = entity.orderInfo.carplatecolorname;
        // The four substring checks run in sequence and none returns early, so a later match
        // overwrites the colours set by an earlier one; for example, a name containing both 黄 and
        // 绿 ends up with the green style.
        if (entity.orderInfo.carplatecolorname != null) {
            carcolor.setVisibility(View.VISIBLE);
            carcolor.setText(entity.orderInfo.carplatecolorname);

            // A name containing 其他 hides the badge but still styles it, and no later check makes
            // it visible again.
            if (carplatecolorname.contains("其他")) {
                carcolor.setVisibility(View.GONE);
                carcolor.setTextColor(getResources().getColor(R.color.glay1));
                carcolor.setBackground(getResources().getDrawable(R.drawable.carcolor_qita));
            }
            if (carplatecolorname.contains("黄")) {
                carcolor.setTextColor(getResources().getColor(R.color.yellow3));
                carcolor.setBackground(getResources().getDrawable(R.drawable.carcolor_huangpai));
            }
            if (carplatecolorname.contains("绿")) {
                carcolor.setTextColor(getResources().getColor(R.color.bind_plates_energy));
                carcolor.setBackground(getResources().getDrawable(R.drawable.carcolor_lvpai));
            }
            if (carplatecolorname.contains("蓝")) {
                carcolor.setTextColor(getResources().getColor(R.color.blue));
                carcolor.setBackground(getResources().getDrawable(R.drawable.carcolor_lanpai));
            }
        }


        // The bind-state label shows only when fromFlag is 4 and isbind is 2; every other pair
        // hides it.
        if (4 == fromFlag && 2 == entity.orderInfo.isbind) {
            txPlateBindState.setVisibility(View.VISIBLE);
        } else {
            txPlateBindState.setVisibility(View.GONE);
        }

        //point
        scanPonitOne.setContent("车辆驶入");
        scanPonitOne.setTxTimeOne(DateDeserializer.longDateToStrMdhm(entity.orderInfo.intime));
        scanPonitTwo.setContent("订单提交");
        scanPonitTwo.setTxTimeOne(DateDeserializer.longDateToStrMdhm(entity.orderInfo.applytime));
        // Only billstate 1 (parked now) and 3 (left, unpaid) are handled; any other value leaves
        // points three and four and both tips as they were.
        if (1 == entity.orderInfo.billstate) {
            //点3
            scanPonitThree.setContent("正在停车");
            SpannableString durationTips = getDurationTips("已停", entity.orderInfo.duration);
            scanPonitThree.setTxTimeOne(durationTips);
            scanPonitThree.setBottomVerLine(true);
            //隐藏点4
            scanPonitFour.setVisibility(View.GONE);
            //正在停车文字
            txOderGoTips.setVisibility(View.VISIBLE);
        } else if (3 == entity.orderInfo.billstate) {

            //金额影藏说明
            txScanDetailMoneyTip.setVisibility(View.INVISIBLE);
            //点3
            scanPonitThree.setContent("车辆离开");
            // Point three gets the marked state and a two-part time: the out time plus the total
            // duration prefixed with 共停.
            scanPonitThree.setPointState(true);
            String outTime = DateDeserializer.longDateToStrMdhm(entity.orderInfo.outtime);
            SpannableString durationTips = getDurationTips("共停", entity.orderInfo.duration);
            scanPonitThree.setTxTimeTwo(outTime, durationTips);
            //点4
            scanPonitFour.setContent("等待支付停车订单");
            scanPonitFour.setTxTimeOne("");
            scanPonitFour.setBottomVerLine(true);
            //正在停车文字
            txOderGoTips.setVisibility(View.GONE);
        }
        // setDataView(true) runs whatever the billstate, once all fields are filled.
        setDataView(true);
    }

    /**
     * 根据订单状态决定支付页面是否返回
     */
    @Override
    public void onPaymentOrder(ScanDetailEntity entity, String title, int from) {
        Intent intent = new Intent(mContext,
                PaySubActivity.class);
        intent.putExtra("INTENT_FROM_FLAG", from);
        // This overwrites shouldpay with total on the caller's own orderInfo before it goes into
        // the intent, so the pay screen and any later reader of this entity see total as the
        // amount due.
        entity.orderInfo.shouldpay = entity.orderInfo.total;
        intent.putExtra("INTENT_ENTITY_FLAG",
                entity.orderInfo);

        // A null or empty title falls back to 缴费, giving a label such as "缴费-North".
        String titleTips = TextUtils.isEmpty(title) ? "缴费" : title;
        intent.putExtra("INTENT_PAY_NAME_TIPS_FLAG", titleTips.concat("-").concat(entity.orderInfo.secname));
        // The back-state extra is true for billstate 1, false for billstate 3, and not set for any
        // other state.
        if (entity.orderInfo != null && 1 == entity.orderInfo.billstate) {
            intent.putExtra("INTENT_BACK_STATE_FLAG", true);
            //0元帐单状态刷新
            if (new BigDecimal(entity.orderInfo.total).compareTo(new BigDecimal("0")) == 0) {
                String issubstitute = PayActivity.getissubstitute(from);
                //这个地方不走聚合支付
                mPresenter.getPayPresenter().payOrderUnderway(entity.orderInfo.orderid, entity.orderInfo.comid, entity.orderInfo.berthcode,
                        issubstitute, entity.orderInfo.mebid, "3",
                        PayActivity.getissubstitute(from),
                        entity.orderInfo.carplate, entity.orderInfo.applyduration, entity.orderInfo.total, new MultiPayInfo("TYPE_OWN"));
                // Returning here means PaySubActivity is never opened for this zero-amount order,
                // and the prepared intent is discarded.
                return;
            }
        } else if (entity.orderInfo != null && 3 == entity.orderInfo.billstate) {
            intent.putExtra("INTENT_BACK_STATE_FLAG", false);
        }
        // from is both the extra INTENT_FROM_FLAG and the request code, so the result comes back
        // tagged with the same value.
        mContext.startActivityForResult(intent, from);
    }

}
