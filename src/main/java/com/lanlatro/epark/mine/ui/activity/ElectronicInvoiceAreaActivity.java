/*
 * Hosts a tab strip over a ViewPager whose pages and titles a subclass supplies. initData fills
 * both lists through addFragments, and initView builds the pager over them. Every page is kept
 * created, so results returned to this activity can be forwarded to each page.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子发票：one tab per kind of order, the pages given by {@link #addFragments}. The pages open
 * the input screens through this activity, so their results are handed on to every page.
 */
public abstract class ElectronicInvoiceAreaActivity extends BasisActivity {
    /**
     * Runs parallel to pages: the title at index i labels page i, so addFragments must add the
     * same number of each, in the same order.
     */
    private final List<String> titles = new ArrayList<>();
    private final ArrayList<BasisFragment> pages = new ArrayList<>();

    /**
     * Must fill both lists before initView runs, since initView sizes the pager from pages.
     */
    protected abstract void addFragments(List<String> titles, ArrayList<BasisFragment> pages);

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_area;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        addFragments(titles, pages);
    }

    @Override
    public void initView() {
        String cantonName = getIntent().getStringExtra("cantonName");
        AppUiUtil.initTitleLayout(cantonName == null ? "电子发票" : cantonName, this, null);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_invoice);
        // A limit equal to the page count keeps every page created; with 3 pages the limit is 3,
        // which is more than the 2 neighbours any page can have.
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the held instance rather than a new one, so the fragments on screen are
                // the ones onActivityResult forwards to.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tab_invoice)).setupWithViewPager(pager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BasisFragment page : pages) {
            // Pages that are not yet attached are skipped.
            if (page.isAdded()) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
