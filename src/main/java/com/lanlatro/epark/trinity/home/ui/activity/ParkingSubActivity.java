/*
 * Extends the parking screen with plate editing, berth editing and a jump to the contribution
 * screens. initPresenter adds a PlateModifyPresenter beside the base presenter. The bottom pager
 * adapter either opens BerthModifyActivity or, for a plate edit, stores the chosen order and
 * requests the bound-car list. onBindPlateData filters that list and shows a picker, and choosing
 * an entry calls reqModifyBerth with the stored order. The result and timeout callbacks then
 * refresh the parking data through reqParking and show a message. mSelectParkingOrderInfo and
 * mBindCarInfoList carry state between these asynchronous steps.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.parking.ui.activity.AutonomyPayPostActivitySub;
import com.lanlatro.epark.parking.ui.activity.PayResultCountDownActivity;
import com.lanlatro.epark.trinity.home.adapter.ParkingBottomPagerAdapter;
import com.lanlatro.epark.trinity.home.adapter.ParkingBottomPagerAdapterSub;
import com.lanlatro.epark.trinity.home.interfaces.PlateModifyContract;
import com.lanlatro.epark.trinity.home.model.PlateModifyModel;
import com.lanlatro.epark.trinity.home.presenter.ParkingPresenter;
import com.lanlatro.epark.trinity.home.presenter.PlateModifyPresenter;

import java.util.ArrayList;
import java.util.List;

public class ParkingSubActivity extends ParkingActivity<ParkingPresenter> implements PlateModifyContract.IViewSub{
    private OptionsPickerView mOptionsPickerView;
    private ParkingOrderInfo mSelectParkingOrderInfo;
    private List<BindCarInfo> mBindCarInfoList;
    private PlateModifyPresenter mPlateModifyPresenterJdz;

    /**
     * Passes the park info under "data_sub", which initView reads back. FLAG_ACTIVITY_CLEAR_TOP
     * closes any activities above an existing instance of this screen in the task.
     */
    public static void to(Context context, ResPark parkInfo) {
        Intent intent = new Intent(context, ParkingSubActivity.class);
        intent.putExtra("data_sub", parkInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The base presenter is set up first. addOtherPs then registers the plate presenter with
        // the base activity alongside it.
        super.initPresenter();
        mPlateModifyPresenterJdz = new PlateModifyPresenter(this, this, new PlateModifyModel());
        addOtherPs(mPlateModifyPresenterJdz);
    }

    /**
     * The null check lets this be called before initPresenter has run without throwing.
     */
    private void reqBindCarList() {
        if (mPlateModifyPresenterJdz != null)
            mPlateModifyPresenterJdz.reqBindCarList();
    }

    private void reqModifyBerth(String orderid, String cartid, String carnumber) {
        if (mPlateModifyPresenterJdz != null)
            mPlateModifyPresenterJdz.reqModifyBerth(orderid, cartid, carnumber);
    }

    @Override
    public void initView() {
        super.initView();

        // The instanceof check also covers a missing extra (null), in which case no dialog is
        // shown.
        Object extra = getIntent().getSerializableExtra("data_sub");
        if (extra instanceof ResPark) {
            ResPark parkInfo = (ResPark) extra;
            // The message dialog appears only when the park has an activity and parkmsg is
            // non-empty. The shared prompt dialog is then restyled to a single confirm button.
            if (parkInfo.hasParkingActivity() && parkInfo.parkmsg != null && !parkInfo.parkmsg.isEmpty()) {
                showOnlyMsgDialog(parkInfo.parkmsg, null, null, false);
                mPubDialogHelper.getPromptDialog().setTopTipsStyle(false);
                mPubDialogHelper.getPromptDialog().setBtnName(getString(R.string.confirm), null);
            }
        }
    }

    @Override
    protected ParkingBottomPagerAdapter getBottomPagerAdapter(List<ParkingOrderInfo> datas) {
        // Returns the Sub adapter under the base type, so the base pager code uses it unchanged
        // while this class adds the edit callbacks.
        ParkingBottomPagerAdapterSub adapter = new ParkingBottomPagerAdapterSub(datas);

        adapter.setOnModifyBerthListener(new ParkingBottomPagerAdapterSub.OnModifyBerthListener() {
            @Override
            public void onModifyBerth(ParkingOrderInfo orderInfo) {
                BerthModifyActivity.to(ParkingSubActivity.this, orderInfo);
            }
        });
        adapter.setOnModifyPlateListener(new ParkingBottomPagerAdapterSub.OnModifyPlateListener() {
            @Override
            public void onModifyPlate(ParkingOrderInfo orderInfo) {
                // An order without an orderid clears the selection and requests nothing. A later
                // picker choice therefore cannot act on an earlier order.
                if (orderInfo == null || orderInfo.orderid == null) {
                    mSelectParkingOrderInfo = null;
                } else {
                    mSelectParkingOrderInfo = orderInfo;
                    reqBindCarList();
                }
            }
        });
        return adapter;
    }

    /**
     * Builds the picker on first use and reuses it, updating the title and options on each call. A
     * null or empty dataList shows nothing.
     */
    private void showDataDialog(String title, List<BindCarInfo> dataList, String carnumber) {
        List<BindCarInfo> mNowPayLists = new ArrayList<>();

        for (int i = 0; i < mNowPayLists.size(); i++) {
            BindCarInfo info = (BindCarInfo) mNowPayLists.get(i);
            info.carnumber = info.carnumber != null ? info.carnumber + "(" + info.carplatecolorname + ")" : "未知";
        }

        if (dataList != null && !dataList.isEmpty()) {
            int index = 0;

            if (mOptionsPickerView == null) {
                // The listener reads mBindCarInfoList and mSelectParkingOrderInfo when the user
                // picks, not the dataList argument. Because onBindPlateData passes
                // mBindCarInfoList itself, the picker index lines up with that list.
                mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Acts only while an order is still selected and options1 is a valid index
                        // into the current car list.
                        if (mSelectParkingOrderInfo != null && mBindCarInfoList != null && mBindCarInfoList.size() > options1) {
                            BindCarInfo info = mBindCarInfoList.get(options1);
                            reqModifyBerth(mSelectParkingOrderInfo.orderid, mSelectParkingOrderInfo.carnumber, info.getCarnumber());
                        }
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentTextSize(18)
                        .setTitleSize(14)
                        .setTitleColor(getResources().getColor(R.color.text_02))
                        .setSubmitColor(getResources().getColor(R.color.text_theme_01))
                        .setCancelColor(getResources().getColor(R.color.text_03))
                        .setTitleBgColor(getResources().getColor(R.color.background_02))
                        .setBgColor(getResources().getColor(R.color.background_01))
                        .setTextColorCenter(getResources().getColor(R.color.text_02))
                        .setTextColorOut(getResources().getColor(R.color.text_03))
                        .setDividerColor(getResources().getColor(R.color.background_02))
                        .setOutSideCancelable(true)
                        .setCyclic(false, false, false)
                        .isCenterLabel(true)
                        .isDialog(false)
                        .build();
            }
            mOptionsPickerView.setTitleText(title);
            mOptionsPickerView.setPicker(dataList);
            // Preselects the entry whose plate equals the order's current plate. When plates
            // repeat, the last match wins: for plates [A, B, A] and carnumber A, index ends at 2.
            // With no match, index stays 0.
            if (carnumber != null)
                for (int i = 0; i < dataList.size(); i++)
                    if (carnumber.equals(dataList.get(i).getCarnumber()))
                        index = i;
            if (index == -1)
                index = 0;
            mOptionsPickerView.setSelectOptions(index);
            mOptionsPickerView.show();
        }
    }

    @Override
    public void onBindPlateData(List<BindCarInfo> dataList) {
        // The list is created once and cleared on every response, so picker positions always refer
        // to the latest data only.
        if (mBindCarInfoList == null) {
            mBindCarInfoList = new ArrayList<>();
        }
        mBindCarInfoList.clear();

        // With an empty response the list stays cleared and "请绑定车牌" is shown instead of a picker.
        if (dataList == null || dataList.isEmpty()) {
            showMsg("请绑定车牌");
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            // Only cars whose getIsverified() equals "4" are offered. If none match,
            // showDataDialog gets an empty list and shows nothing.
            if (dataList.get(i).getIsverified().equals("4")) {
                mBindCarInfoList.add(dataList.get(i));
            }
        }
        showDataDialog("车牌号码", mBindCarInfoList, mSelectParkingOrderInfo != null ? mSelectParkingOrderInfo.carnumber : null);
    }

    @Override
    public void onPlateModifyResult(boolean success, String message) {
        // Both success and failure refresh the parking data. A fallback text is used when the
        // server sends no message.
        reqParking(true);
        if (message == null || message.isEmpty()) {
            message = success ? "修改成功" : "请求异常";
        }
        showMsg(message);
    }

    @Override
    public void onPlateModifyTimeout(String message) {
        // A timeout refreshes with false and shows a message dialog, rather than the showMsg used
        // for a normal result.
        reqParking(false);
        if (message == null || message.isEmpty()) {
            message = "已超时，请联系工作人员进行改单处理！";
        }
        showOnlyMsgDialog(message, null, null, false);
    }

    @Override
    public void handleContribute(ParkingOrderInfo parkingOrderInfo) {
        // Does nothing unless the configuration enables contribution and the order allows it.
        if (!Configurator.support().isNeedContribute() || !parkingOrderInfo.isCanContribute())
            return;

        // The detail screen takes priority when both flags are true. With neither flag set,
        // nothing happens.
        if (parkingOrderInfo.isToContributeDetail()) {
            Intent intent = new Intent();
            intent.setClass(mContext, AutonomyPayPostActivitySub.class);
            intent.putExtra("orderid", parkingOrderInfo.orderid);
            intent.putExtra("timeinfo", parkingOrderInfo);
            mContext.startActivity(intent);
        } else if (parkingOrderInfo.isToContributeCountDown()) {
            Intent intent = new Intent();
            intent.setClass(mContext, PayResultCountDownActivity.class);
            // The countdown is set only when the order carries one; otherwise PayResultInfo keeps
            // its own default.
            PayResultInfo resultInfo = new PayResultInfo(parkingOrderInfo.freepaymessage, true);
            if (parkingOrderInfo.countdown != null) {
                resultInfo.setCountdown(parkingOrderInfo.countdown);
            }
            intent.putExtra("PayResultInfo", resultInfo);
            mContext.startActivity(intent);
        }
    }
}
