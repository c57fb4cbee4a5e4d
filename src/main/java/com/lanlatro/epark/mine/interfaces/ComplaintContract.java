/*
 * Declares the one callback, complaintSuccess, that the complaint screen adds to the shared view
 * methods.
 */
package com.lanlatro.epark.mine.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface ComplaintContract {
    /**
     * The complaint screen.
     */
    interface IViewSub extends IView {
        void complaintSuccess();
    }
}
