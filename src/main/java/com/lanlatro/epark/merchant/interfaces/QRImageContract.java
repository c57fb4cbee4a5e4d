/*
 * Callbacks a QR view implements so a presenter can toggle loading around a QR request and report
 * its result.
 */
package com.lanlatro.epark.merchant.interfaces;

import com.lanlatro.epark.merchant.entity.QREntity;
import com.lanlatro.epark.publics.interfaces.IView;

public interface QRImageContract {
    interface IViewSub extends IView {
       void startGetORurlLoading();
        void cancelGetORurlLoading();
        void onGetORurlSuccess(QREntity qrTokenEntity);
        void onGetORurlFail();
    }
}
