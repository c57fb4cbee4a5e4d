package com.lanlatro.epark.trinity.main.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.main.interfaces.HomeContract;
import com.lanlatro.epark.trinity.main.model.HomeModel;

/**
 * Requests the home base info and keeps the last one for the other screens.
 */
public class HomePresenter extends BasePresenter<HomeContract.IViewSub, HomeModel> {
    private static BaseInfoModel baseInfo;

    public HomePresenter(Activity context, HomeContract.IViewSub iView, HomeModel model) {
        super(context, iView, model);
    }

    /**
     * The last base info, null before it arrived.
     */
    public static BaseInfoModel getBaseInfo() {
        return baseInfo;
    }

    public void reqBaseInfo() {
        rxManage.add(mModel.reqBaseInfo()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<BaseInfoModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BaseInfoModel r) {
                        baseInfo = r;
                        mView.onHandleDataComplete(r, true);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        mView.onHandleDataComplete(null, false);
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        super.onUnifiedError(ex);
                        mView.onHandleDataComplete(null, false);
                    }
                }));
    }
}
