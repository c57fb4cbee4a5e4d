/*
 * Sends a real-name or ID-number change. Only after the server accepts it does the presenter store
 * the value locally, show a message and finish the activity.
 */
package com.lanlatro.epark.mine.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.mine.interfaces.PersonalNameContract;
import com.lanlatro.epark.mine.model.PersonalNameModel;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Saves the real name or ID number; once the server has it, stores it and closes the screen.
 */
public class PersonalNamePresenter extends BasePresenter<PersonalNameContract.IViewSub, PersonalNameModel> {

    public PersonalNamePresenter(Activity context, PersonalNameContract.IViewSub iView, PersonalNameModel model) {
        super(context, iView, model);
    }

    /**
     * @param type 0 the real name, 1 the ID-card number
     */
    public void changeName(final String value, final int type) {
        rxManage.add(mModel.changeName(value, type)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        // Type 0 saves under "realname", and any other type, such as 1, saves
                        // under "identitynum". The value is captured from the call, so what is
                        // stored is what was sent.
                        SettingPreferences.getInstance().save(type == 0 ? "realname" : "identitynum", value);
                        mView.showMsg("修改成功");
                        // Finishing comes last, after the local save and the message.
                        mContext.finish();
                    }
                }));
    }
}
