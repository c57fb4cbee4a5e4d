package com.lanlatro.epark.card.interfaces;

import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The arrears check made before a month card is paid or renewed.
 */
public interface ArrearsContract {

    interface IViewSub extends IView {
        /** The plate's arrears state; msg is the server's text. */
        void onArrearsResult(ArrearsResultInfo info, String msg);
    }
}
