/*
 * Defines the view callbacks for a berth change: a result flag with a message, and a separate
 * timeout path that carries only a message.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface BerthModifyContractJz {
    interface IViewSub extends IView {
        void onBerthModifyResult(boolean result, String msg);
        void onBerthModifyTimeout(String msg);
    }
}
