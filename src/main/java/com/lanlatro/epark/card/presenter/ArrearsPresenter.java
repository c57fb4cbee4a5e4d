/*
 * Runs the arrears query for a plate and card type through ArrearsModel on the shared scheduler.
 * It adds the subscription to rxManage and hands the result and its msg to the view.
 * showSelectDialog turns that msg into a notice dialog.
 */
package com.lanlatro.epark.card.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Asks whether a plate has unpaid parking before its month card is paid or renewed.
 */
public class ArrearsPresenter extends BasePresenter<ArrearsContract.IViewSub, ArrearsModel> {

    public ArrearsPresenter(Activity context, ArrearsContract.IViewSub view, ArrearsModel model) {
        super(context, view, model);
    }

    public void isArrears(String carnumber, String cardtypeid) {
        rxManage.add(mModel.isArrears(carnumber, cardtypeid)
                .compose(RxUtils.<ArrearsResultInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ArrearsResultInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ArrearsResultInfo info) {
                        // The server's msg is passed as a separate argument so the view can show
                        // it without reading the entity.
                        mView.onArrearsResult(info, info.msg);
                    }
                }));
    }

    /** Tells the user the plate's arrears must be paid first. */
    public void showSelectDialog(ArrearsResultInfo info) {
        // A null or empty msg falls back to the built-in notice asking the user to pay the plate's
        // arrears first.
        mView.showOnlyMsgDialog(TextUtils.isEmpty(info.msg) ? "该车辆存在欠费，请先补缴欠费" : info.msg, "", null, true);
    }
}
