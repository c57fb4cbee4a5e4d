package com.lanlatro.epark.mine.ui.activity;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Alarm and bell settings. The settings row that opens it is always hidden, so it holds only its
 * title bar.
 */
public class AlarmSetActivity extends BasisActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_title;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("提醒设置", this, null);
    }
}
