/*
 * Switches among three tab fragments that share one container and are found by their tab tag. A
 * tab name from the launching intent or a new intent is mapped to a radio button. Checking that
 * button runs onCheckedChanged, which hides the shown fragment, shows the target or creates it on
 * first use, and records its tag. onShowPageChanged tells fragments when they are hidden or shown
 * again, because hiding a fragment does not pause it.
 */
package com.lanlatro.epark.trinity.main.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.presenter.MainPresenter;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.trinity.main.ui.fragment.MineFragment;

/**
 * The main screen: home, nearby and mine tabs. Each tab is the flavour's subclass of its base
 * fragment, when one is configured. The tab to show can be passed as {@link #EXTRA_TAB}.
 */
public class MainActivity extends BasisActivity<MainPresenter> implements RadioGroup.OnCheckedChangeListener {
    /**
     * The values of EXTRA_TAB. They also serve as fragment tags, and any other value, or none,
     * selects home.
     */
    public static final String EXTRA_TAB = "tab";
    public static final String TAB_HOME = "TAB_MAIN_HOME";
    public static final String TAB_NEAR = "TAB_MAIN_NEAR";
    public static final String TAB_MINE = "TAB_MAIN_MINE";

    private RadioGroup mTabs;
    private String mCurrentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MainPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        mTabs = findViewById(R.id.main_tabs);
        mTabs.setOnCheckedChangeListener(this);
        selectTab(getIntent().getStringExtra(EXTRA_TAB));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent.getStringExtra(EXTRA_TAB));
    }

    private void selectTab(String tab) {
        int id = TAB_NEAR.equals(tab) ? R.id.main_tab_near : TAB_MINE.equals(tab) ? R.id.main_tab_mine : R.id.main_tab_home;
        // When the button is already checked, check() would not fire the listener, so
        // onCheckedChanged is called directly. It then returns early if that tab is already shown.
        if (mTabs.getCheckedRadioButtonId() == id)
            onCheckedChanged(mTabs, id);
        else
            mTabs.check(id);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tab = checkedId == R.id.main_tab_near ? TAB_NEAR : checkedId == R.id.main_tab_mine ? TAB_MINE : TAB_HOME;
        if (tab.equals(mCurrentTab))
            return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mCurrentTab != null) {
            Fragment current = fm.findFragmentByTag(mCurrentTab);
            if (current != null) {
                ft.hide(current);
                ((BasisFragment) current).onShowPageChanged(false);
            }
        }
        Fragment next = fm.findFragmentByTag(tab);
        if (next == null) {
            // Each tab is created once and added under its tag, so later selections find it and
            // show it. A newly added fragment gets no onShowPageChanged call.
            next = TAB_NEAR.equals(tab) ? Subclass.getObject(ParkNearViewFragment.class)
                    : TAB_MINE.equals(tab) ? Subclass.getObject(MineFragment.class)
                    : Subclass.getObject(HomeFragment.class);
            ft.add(R.id.main_container, next, tab);
        } else {
            ft.show(next);
            ((BasisFragment) next).onShowPageChanged(true);
        }
        // Allows the commit after the state was saved, for example when a new intent arrives while
        // the activity is stopped. The change may then be lost if the state is restored.
        ft.commitAllowingStateLoss();
        mCurrentTab = tab;
    }

    /**
     * A first back press asks for a second one; the second within two seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        // hasBacks is static in MainPresenter and is cleared on the main thread 2000 ms after the
        // first press. A second press before then exits through the application.
        if (MainPresenter.hasBacks) {
            ParkApplication.getInstance().exit(this);
            return;
        }
        MainPresenter.hasBacks = true;
        showMsg(getString(R.string.main_exit_tips));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainPresenter.hasBacks = false;
            }
        }, 2000);
    }
}
