package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.entity.HtmlAddressEntity;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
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

    /**
     * Asks the server for the page's address, then shows it in WebViewActivity.
     *
     * @param flag "userprotocol", "privacypolicy" or "couponuseinfo"
     */
    public void reqHtmlAddress(String flag) {
        rxManage.add(getPubModel().reqHtmlAddress(flag)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<HtmlAddressEntity>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(HtmlAddressEntity res) {
                        WebViewActivity.to(mContext, res.title, res.url);
                    }
                }));
    }
}
