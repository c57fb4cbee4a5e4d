/*
 * Subclass of FastParkLotPresenter that narrows the constructor to FastParkLotActivity and
 * FastParkLotModelYn, adding no behavior of its own.
 */
package com.lanlatro.epark.trinity.home.presenter;

import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModelYn;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotActivity;

public class FastParkLotPresenterYn extends FastParkLotPresenter {
    public FastParkLotPresenterYn(FastParkLotActivity context, FastParkLotContract.IViewSub view, FastParkLotModelYn model) {
        super(context, view, model);
    }

}
