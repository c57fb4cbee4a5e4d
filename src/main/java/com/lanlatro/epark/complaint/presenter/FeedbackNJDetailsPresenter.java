/*
 * Binds the feedback-detail view to FeedbackDetailsModelNJ through BasePresenter; it adds no
 * requests of its own, so it calls neither reqFeedbackInfos nor showFeedbackInfos.
 */
package com.lanlatro.epark.complaint.presenter;

import android.app.Activity;

import com.lanlatro.epark.complaint.interfaces.FeedbackDetailsContractNJ;
import com.lanlatro.epark.complaint.model.FeedbackDetailsModelNJ;
import com.lanlatro.epark.publics.base.BasePresenter;

public class FeedbackNJDetailsPresenter extends BasePresenter<FeedbackDetailsContractNJ.IViewSub, FeedbackDetailsModelNJ> {
    public FeedbackNJDetailsPresenter(Activity activity, FeedbackDetailsContractNJ.IViewSub iView, FeedbackDetailsModelNJ model) {
        super(activity, iView, model);
    }
}
