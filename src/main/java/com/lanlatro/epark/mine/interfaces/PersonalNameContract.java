package com.lanlatro.epark.mine.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface PersonalNameContract {
    /**
     * The edit screen of the real name or ID number; the presenter reports through IView.
     */
    interface IViewSub extends IView {
    }
}
