/*
 * Submits an invoice application through InvoiceInputMonthCardModel. On success, the view shows
 * the server's message in a dialog. Confirming that dialog sets RESULT_OK and closes the activity,
 * so the activity that started it receives a success result.
 */
package com.lanlatro.epark.invoice.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.invoice.model.InvoiceInputMonthCardModel;
import com.lanlatro.epark.mine.entity.ResInvoiceApply;
import com.lanlatro.epark.mine.interfaces.ElectronicInvoiceInputContract;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.PubDialogHelper;

import rx.Subscription;

public class InvoiceInputMonthCardPresenter extends BasePresenter<ElectronicInvoiceInputContract.IViewSub, InvoiceInputMonthCardModel> {

    public InvoiceInputMonthCardPresenter(Activity context, ElectronicInvoiceInputContract.IViewSub iView, InvoiceInputMonthCardModel model) {
        super(context, iView, model);
    }


    /**
     * The subscription is added to rxManage, which BasePresenter owns. Failures fall to
     * BaseSubscriber's own handling, since only onUserSuccess is overridden here.
     */
    public void reqApplyInvoice(final ResInvoiceApply resInvoiceApply, String orders, String ploMonOrders, int type) {
        Subscription subscription = mModel.reqApplyInvoice(resInvoiceApply, orders, ploMonOrders, type)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        mView.showOnlyMsgDialog(resBase.msg, "", new PubDialogHelper.PubDialogListener() {
                            @Override
                            public void callBack() {
                                // The result is set before finish so that Android delivers it to
                                // the calling activity.
                                mContext.setResult(mContext.RESULT_OK);
                                mContext.finish();
                            }
                        }, false);
                    }
                });
        rxManage.add(subscription);
    }
}
