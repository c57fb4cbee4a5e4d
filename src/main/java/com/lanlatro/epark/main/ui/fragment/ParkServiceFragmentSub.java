/*
 * Shows a static service layout: every hook here is empty, so this fragment only supplies its
 * layout and sets up no data, presenter or views.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisFragment;

public final class ParkServiceFragmentSub extends BasisFragment {

    @Override
    public int getLayoutId() {
        return R.layout.jz_fragment_service;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(View rootView) {
    }

}
