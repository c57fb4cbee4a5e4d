/*
 * Declares a view contract whose nested view receives one DetailInfo through setdata.
 */
package com.lanlatro.epark.invoice.contract;

import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface ElectronicInvoiceInputContractSub extends IView {

    interface IViewSub2 extends IView {
        void setdata(DetailInfo detailInfo);
    }
}
