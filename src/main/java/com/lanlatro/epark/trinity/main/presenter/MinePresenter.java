/*
 * Fetches the signed-in user's account, keeps the last one received and stores its balance in the
 * settings. On success the view gets onHandleDataStart and then onHandleDataComplete with the same
 * account. On either error path it gets only onHandleDataComplete with null.
 */
package com.lanlatro.epark.trinity.main.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.main.model.MineModel;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Requests the signed-in user's account; works without a model too (it makes its own).
 */
public class MinePresenter extends BasePresenter<MineContract.IViewSub, MineModel> {
    /**
     * The last account received. It is null until a request succeeds, and a failed request leaves
     * it unchanged.
     */
    private UserModel userModel;

    public MinePresenter(Activity context, MineContract.IViewSub iView, MineModel model) {
        super(context, iView, model);
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void reqUserAccount() {
        // Uses a new MineModel when the presenter was built with a null model.
        MineModel model = mModel != null ? mModel : new MineModel();
        rxManage.add(model.reqUserAccount()
                .compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<UserModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(UserModel r) {
                        userModel = r;
                        // The balance is stored before the view is told, so settings read inside
                        // the callbacks already hold the new value.
                        SettingPreferences.getInstance().setUserBalance(r.balance);
                        mView.onHandleDataStart(r);
                        mView.onHandleDataComplete(r);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        mView.onHandleDataComplete(null);
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        super.onUnifiedError(ex);
                        mView.onHandleDataComplete(null);
                    }
                }));
    }
}
