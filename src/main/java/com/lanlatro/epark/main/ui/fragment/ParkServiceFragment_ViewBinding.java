/*
 * Binds ParkServiceFragment's header search view, header text view, refresh list and empty view
 * from a layout, throwing if any required id is absent. Both header views send clicks through
 * debounced listeners to the fragment's single onViewClick, which must tell them apart by the
 * clicked view. The header views are also kept here so unbind can detach their listeners after
 * clearing the fragment's fields. unbind may run only once; a second call throws.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ParkServiceFragment_ViewBinding implements Unbinder {
    private ParkServiceFragment target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewHeadRightSearch;
    private View viewHeadRightTv;

    @UiThread
    public ParkServiceFragment_ViewBinding(final ParkServiceFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head_right_search, "field 'headSearch' and method 'onViewClick'");
        target.headSearch = view;
        viewHeadRightSearch = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_right_tv, "field 'txHeadRigh' and method 'onViewClick'");
        // castView checks that the found view is a TextView and throws otherwise.
        target.txHeadRigh = Utils.castView(view, R.id.head_right_tv, "field 'txHeadRigh'", TextView.class);
        viewHeadRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    }

    @Override
    public void unbind() {
        ParkServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headSearch = null;
        target.txHeadRigh = null;
        target.ptrCoupon = null;
        target.emptyView = null;

        // Detaching the listeners stops the views from calling into the fragment after the
        // bindings are cleared.
        viewHeadRightSearch.setOnClickListener(null);
        viewHeadRightSearch = null;
        viewHeadRightTv.setOnClickListener(null);
        viewHeadRightTv = null;
    }
}
