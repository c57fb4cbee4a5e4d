package com.lanlatro.epark.login.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The register screen as its presenter sees it.
 */
public interface RegiseterContract {
    interface IViewSub extends IView {
    }
}
