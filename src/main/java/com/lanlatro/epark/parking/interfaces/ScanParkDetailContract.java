package com.lanlatro.epark.parking.interfaces;

import com.lanlatro.epark.parking.entity.ScanDetailEntity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * A scanned parking order's detail: shown, confirmed, paid, its plate bound.
 */
public interface ScanParkDetailContract {
    interface IViewSub extends IView {
        void showDetailInfos(ScanDetailEntity entity);

        /**
         * @param netError the request failed, rather than the order not being payable
         */
        void showDetailFail(ScanDetailEntity entity, boolean netError);

        void showSelectDialog(String msg, PubDialogHelper.PubDialogListener subCallBack, PubDialogHelper.PubDialogListener calCallBack,
                              boolean cancelable, String okTxt, String cancelTxt);

        void onPaymentOrder(ScanDetailEntity entity);

        void hideToBindCar();

        void showMsg(String msg);
    }
}
