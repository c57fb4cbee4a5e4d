/*
 * Connects the road-parking fragment to the server: it loads the bound plates, queries a berth by
 * its code, prices a duration and pays a prepaid duration from the balance. The berth answer is
 * kept in berth, which is the state the later calls share. reqParkPrice and reqPrepay do nothing
 * until a berth query has succeeded, and a failed query clears it again. Prices and payments read
 * the chosen car type and plate back from the view at the moment of the call.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.model.FastParkModel;
import com.lanlatro.epark.parking.model.PayModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.FastRoadContract;

/**
 * Road parking requests: the user's plates, a berth's state and the price of a duration.
 */
public class FastRoadPresenter extends BasePresenter<FastRoadContract.IViewSub, FastParkModel> {
    /** The berth last answered by getBerthNowStatus. */
    public ResPark berth;
    /**
     * Payment requests go through this model rather than the injected FastParkModel.
     */
    private final PayModel payModel = new PayModel();

    public FastRoadPresenter(Activity context, FastRoadContract.IViewSub view, FastParkModel model) {
        super(context, view, model);
    }

    public void reqCarList() {
        // Loads without a loading dialog; on a user error the view gets a null list and false.
        rxManage.add(mModel.getBindCarList().compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel model) {
                        mView.onBindPlates(model.getData(), true);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        mView.onBindPlates(null, false);
                    }
                }));
    }

    public void reqBerthState(String berthCode) {
        rxManage.add(mModel.reqBerthState(berthCode).compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResPark>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResPark park) {
                        // berth is set before the view is told, because setPayMode reads
                        // berth.durations and the view's reqPreAccount needs berth to be non-null.
                        berth = park;
                        mView.setTipsAllowTime(park.allowtime);
                        mView.setPayMode(park.paytypes, park.cartypes);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // On failure the server's message replaces the allowed-time tip, and apply
                        // stays disabled until another code is queried.
                        berth = null;
                        mView.setTipsAllowTime(ex.getMsg());
                        mView.setCommitBg(false);
                    }
                }));
    }

    public void reqParkPrice(int minute, String orderId) {
        if (berth == null)
            return;
        // Sends the stored berth's code and company id together with the car type and plate the
        // view reports at call time.
        rxManage.add(mModel.reqParkPrice(berth.berthcode, minute, orderId, mView.getSelectedCarType(), berth.comid, mView.getSelectedCarPlate())
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResParkPrice>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResParkPrice price) {
                        // A discount shows only for a non-empty discountrate. For example, a rate
                        // of "" hides the discount row, while price still fills the should-pay
                        // text and actualpay becomes the amount the fragment later passes to
                        // reqPrepay.
                        boolean discount = price.discountrate != null && !price.discountrate.isEmpty();
                        mView.showDiscount(discount, null, price.discountrate, price.price, price.discountprice, false);
                        mView.showPayAccount(price.actualpay);
                        mView.setCommitBg(true);
                    }
                }));
    }

    /**
     * Pays the prepaid parking of the duration from the balance; applytype "2" renews the ongoing
     * order. The screen closes when it is paid.
     */
    public void reqPrepay(int minute, String price, String applytype) {
        if (berth == null)
            return;
        // The minutes go as a string, and applytype is passed through unchanged.
        rxManage.add(payModel.prepaymentParkingPay(berth.berthcode, String.valueOf(minute), mView.getSelectedCarType(), price, applytype,
                berth.comid, null, mView.getSelectedCarPlate(), new MultiPayInfo(MultiPayInfo.TYPE_OWN))
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney res) {
                        mView.showMsg(res.msg);
                        // Closing the host activity ends the road-parking flow; a failed payment
                        // leaves the screen open.
                        mContext.finish();
                    }
                }));
    }
}
