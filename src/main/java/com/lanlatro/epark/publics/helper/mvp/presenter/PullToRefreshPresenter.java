package com.lanlatro.epark.publics.helper.mvp.presenter;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * Presenter type of the screens whose list a {@link com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper}
 * loads.
 */
public class PullToRefreshPresenter<T> extends BasePresenter<IView, PullToRefreshModel> {
}
