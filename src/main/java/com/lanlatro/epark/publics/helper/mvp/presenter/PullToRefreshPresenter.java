/*
 * Connects a PtrViewHelper to a PullToRefreshModel. The helper calls reqPtrListData with a page
 * number, and the model's observable runs on the library scheduler without a loading dialog. The
 * answer goes back to the helper as onPageLoaded for success or onPageFailed for either error
 * path. Each subscription is added to rxManage.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrViewHelper;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Requests the pages of a list through its model and hands each page to the list's helper.
 */
public class PullToRefreshPresenter<T> extends BasePresenter<IView, PullToRefreshModel> {
    private final PtrViewHelper<T> ptrViewHelper;

    /**
     * @param activity the list's screen, also its view
     */
    public PullToRefreshPresenter(Activity activity, PtrViewHelper<T> ptrViewHelper, PullToRefreshModel model) {
        // The activity is cast to IView, so it must implement IView or construction throws
        // ClassCastException.
        super(activity, (IView) activity, model);
        this.ptrViewHelper = ptrViewHelper;
    }

    @SuppressWarnings("unchecked")
    public void reqPtrListData(PtrParamInfo param, final int page, int pageSize) {
        // Unchecked cast: the model's answer type is taken to be ResBaseList; a model emitting
        // anything else fails only when a result reaches onUserSuccess.
        Observable<ResBaseList> pages = (Observable<ResBaseList>) mModel.reqPtrListData(param, String.valueOf(page), String.valueOf(pageSize));
        rxManage.add(pages.compose(RxUtils.<ResBaseList>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResBaseList>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList r) {
                        // A null data list becomes an empty one, so a null first page still clears
                        // the rows and shows the empty view.
                        ptrViewHelper.onPageLoaded(page, r.data != null ? (List<T>) r.data : new ArrayList<T>());
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        super.onUserError(ex);
                        // super runs first to keep the library's own error handling; then only the
                        // refresh spinner stops, and the rows stay as they were.
                        ptrViewHelper.onPageFailed();
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        super.onUnifiedError(ex);
                        ptrViewHelper.onPageFailed();
                    }
                }));
    }
}
