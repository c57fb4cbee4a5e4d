package com.lanlatro.epark.mine.presenter;

import android.app.Activity;

import com.lanlatro.epark.mine.interfaces.ComplaintContract;
import com.lanlatro.epark.mine.model.ComplaintModel;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * Presenter of the complaint screen; the complaint itself goes through ComplaintTypePresenter.
 */
public class ComplaintPresenter extends BasePresenter<ComplaintContract.IViewSub, ComplaintModel> {

    public ComplaintPresenter(Activity activity, ComplaintContract.IViewSub iView, ComplaintModel model) {
        super(activity, iView, model);
    }
}
