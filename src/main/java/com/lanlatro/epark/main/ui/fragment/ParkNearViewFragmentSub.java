/*
 * Uses its own nearby-parking layout and always shows the list button with a map weight of 0,
 * whatever weight the caller passes.
 */
package com.lanlatro.epark.main.ui.fragment;

import com.lanlatro.epark.R;

public class ParkNearViewFragmentSub extends ParkNearViewFragment {
    @Override
    protected void showListBtn(int mapWeight) {
        super.showListBtn(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_near2;
    }
}
