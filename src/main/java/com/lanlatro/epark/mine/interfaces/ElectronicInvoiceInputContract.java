package com.lanlatro.epark.mine.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

/**
 * Contract of the invoice input screens.
 */
public interface ElectronicInvoiceInputContract {

    /**
     * The screen that submits the application and shows the server's answer.
     */
    interface IViewSub extends IView {
    }
}
