/*
 * Declares the view callback for parks found around a position; BerthSearchPresenter calls it with
 * the list sorted nearest first.
 */
package com.lanlatro.epark.near.interfaces;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

/**
 * Search for parks around a position.
 */
public interface BerthSearchContract {
    interface IViewSub extends IView {
        void onNearParks(List<NearInfo> parks);
    }
}
