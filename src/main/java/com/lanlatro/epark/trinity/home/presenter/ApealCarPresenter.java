/*
 * Binds ApealCarContract's view to ApealCarModel, with no behavior beyond BasePresenter.
 */
package com.lanlatro.epark.trinity.home.presenter;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.ApealCarContract;
import com.lanlatro.epark.trinity.home.model.ApealCarModel;

public class ApealCarPresenter extends BasePresenter<ApealCarContract.IViewSub, ApealCarModel>{
}
