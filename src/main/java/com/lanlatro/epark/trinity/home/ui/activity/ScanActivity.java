/*
 * Opens a screen whose title bar shows the home scan title and whose container holds a scan
 * fragment; it loads no data of its own and has no presenter.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.ui.fragment.ScanFragment;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * 扫一扫 (the home title bar's scan): hosts {@link ScanFragment}.
 */
public class ScanActivity extends BasisActivity<BasePresenter> {

    /**
     * Needs no extras.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, ScanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.home_scan), this, null);
        // commitNow adds the fragment synchronously, so the fragment is in place when initView
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.scan_container, new ScanFragment()).commitNow();
    }
}
