package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IModel;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * Opens the app's web pages (user agreement, privacy policy, ...) by their flag.
 */
public class HtmlPresenter extends BasePresenter<IView, IModel> {

    public HtmlPresenter(Activity context, IView iView, IModel model) {
        super(context, iView, model);
    }

    public void reqHtmlAddress(String flag) {
    }
}
