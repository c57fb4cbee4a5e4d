/*
 * Loads a pending parking order's details, keeps the latest reply in scanDetailEntity, and steers
 * the view either to show the details or to start payment. reqTobePayiedOrderDetailById is called
 * with an empty isconfirm to display the order and with "1" to confirm before paying. reqVerCarNum
 * and bindCarNum read the plate from the stored entity, so they need an earlier load whose reply
 * had orderInfo. The class also holds a PayPresenter that callers attach and read back.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.parking.entity.ScanDetailEntity;
import com.lanlatro.epark.parking.interfaces.ScanParkDetailContract;
import com.lanlatro.epark.parking.model.ScanParkDetailModel;
import com.lanlatro.epark.parking.ui.activity.VeriCarPlateActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.AppFunctionUtil;

import rx.Subscription;

public class ScanParkDetailPresenter extends BasePresenter<ScanParkDetailContract.IViewSub, ScanParkDetailModel> {
    /**
     * These are the only two isconfirm values the success handler acts on; any other value stores
     * the reply but leaves the view unchanged.
     */
    public static final String FLAG_CONFIRMATION_BEFORE_PAYMENT_YES = "1";//需要让用户确认核对停车信息时，再调接口一次且传参数为1，否则传“”
    public static final String FLAG_CONFIRMATION_BEFORE_PAYMENT_NO = "";

    /**
     * Written on success and on business errors (from the error's response object) but not on
     * unified errors, so after a unified error it keeps whatever an earlier call stored.
     */
    private ScanDetailEntity scanDetailEntity;

    private PayPresenter payPresenter;
    public void setPayPresenter(PayPresenter payPresenter){
        this.payPresenter = payPresenter;
    }

    public PayPresenter getPayPresenter(){
        return payPresenter;
    }

    public ScanParkDetailPresenter(Activity context, ScanParkDetailContract.IViewSub view, ScanParkDetailModel model) {
        super(context, view, model);
    }

    /**
     * 请求待支付订单详情
     */
    public void reqTobePayiedOrderDetailById(final String orderid, final String isconfirm,String extra) {
        // The request goes through the shared pub model, not mModel, and passes null as its fourth
        // argument.
        Subscription sub = getPubModel()
                .reqTobePayiedOrderDetailById(orderid,isconfirm,extra,null)
                .compose(RxUtils.<ScanDetailEntity>getScheduler(true, mView))
                .subscribe(new BaseSubscriberEx<ScanDetailEntity>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ScanDetailEntity res) {
                        // The reply is stored before any branching, even when it is null, so
                        // toBack and getScanDetailEntity see the newest result.
                        scanDetailEntity=res;
                        if(FLAG_CONFIRMATION_BEFORE_PAYMENT_NO.equals(isconfirm)) {
                            // In display mode only billstate 1 or 3 counts as showable: for
                            // example billstate 2, a null reply or a missing orderInfo all go to
                            // showDetailFail with false.
                            if (res != null && res.orderInfo != null && (1==res.orderInfo.billstate||3==res.orderInfo.billstate)) {
                                ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showDetailInfos(res);
                            }else{
                                ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showDetailFail(res, false);
                            }
                        }else if(FLAG_CONFIRMATION_BEFORE_PAYMENT_YES.equals(isconfirm)){
                            if (res != null && res.orderInfo != null ) {
                                // In confirm mode, when isShowDialog is true, selfCarnumTips is
                                // shown with confirm and cancel buttons; confirm proceeds to
                                // onPaymentOrder and cancel does nothing, while a reply with no
                                // dialog or no orderInfo goes straight to onPaymentOrder, possibly
                                // with null.
                                if(res.orderInfo.isShowDialog()){
                                    ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showSelectDialog(res.orderInfo.selfCarnumTips, new PubDialogHelper.PubDialogListener() {
                                        @Override
                                        public void callBack() {
                                            ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).onPaymentOrder(res);
                                        }
                                    }, new PubDialogHelper.PubDialogListener() {
                                        @Override
                                        public void callBack() {

                                        }
                                    }, false, "确认", "取消");
                                }else{
                                    ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).onPaymentOrder(res);
                                }
                            }else{
                                ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).onPaymentOrder(res);
                            }

                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // The error's response object is cast to ScanDetailEntity and kept, so the
                        // failure view can still use order data the server sent with the error.
                        scanDetailEntity=(ScanDetailEntity)e.getResObj();
                        ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showDetailFail(scanDetailEntity, false);
                    }

                    // Unified errors report failure with no entity and the flag true, unlike
                    // business errors, which pass the flag false.
                    @Override
                    protected void onUnifiedError(CommonException e) {
                        ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showDetailFail(null, true);
                    }
                });
        rxManage.add(sub);
    }


    /**
     * Finishes the hosting activity in every case, whatever entity or billstate is stored.
     */
    public void toBack(){
        if(scanDetailEntity==null){
            mContext.finish();
        }else{
            if(scanDetailEntity.orderInfo!=null&&2==scanDetailEntity.orderInfo.billstate){
                mContext.finish();
            }else{
                mContext.finish();
            }
        }
    }

    public ScanDetailEntity getScanDetailEntity(){
        return scanDetailEntity;
    }

    /**
     * 校验车牌
     */
    public void reqVerCarNum() {
        // Precondition: scanDetailEntity and its orderInfo must be set, or reading carplate
        // throws. When isveri is 1 and data is present, the reply is given the plate and opens
        // VeriCarPlateActivity for result with request code 6. When isveri is 1 but data is null,
        // nothing happens, and any other isveri binds the plate at once.
        Subscription sub = getPubModel()
                .reqVeriCar(scanDetailEntity.orderInfo.carplate)
                .compose(RxUtils.<ResCarVeri>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResCarVeri>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResCarVeri res) {
                        if (res.isveri == 1) {
                            if (res.data != null) {
                                res.platenum = scanDetailEntity.orderInfo.carplate;
                                //按非新能源车处理
                                res.isEnergyCar=false;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_FLAG_VER_DATA", res);
                                AppFunctionUtil.openActivityWithBundleForResult(ScanParkDetailPresenter.this.mContext, VeriCarPlateActivity.class, bundle, 6);
                            }
                        } else {
                            bindCarNum();
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showMsg(e.getMsg());
                    }
                });
        rxManage.add(sub);
    }

    /**
     * 绑定车牌
     */
    public void bindCarNum() {
        // Binds the stored plate with both flags false and two empty strings; on success the view
        // hides its bind-car prompt, and on a business error the server message is shown.
        Subscription sub = getPubModel()
                .reqBindCar(scanDetailEntity.orderInfo.carplate, false, false, "", "")
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(final ResBase res) {
                        ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).hideToBindCar();
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        ((ScanParkDetailContract.IViewSub) ScanParkDetailPresenter.this.mView).showMsg(e.getMsg());
                    }
                });
        rxManage.add(sub);
    }




}
