package com.lanlatro.epark.publics.helper.mvp.presenter;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The presenter type of the list screens; their lists are driven by PtrMvpHelper.
 */
public class PullToRefreshPresenter<T> extends BasePresenter<IView, PullToRefreshModel> {
}
