package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Pay the parking fees of another car.
 */
public class PayOtherActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_other;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.pay_other_title), this, null);
    }
}
