/*
 * Binds the coupon fragment's refresh list and empty view from a layout, throwing if either id is
 * missing, and clears both fields on unbind.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class CouponFragmentSub_ViewBinding implements Unbinder {
    private CouponFragmentSub target;

    @UiThread
    public CouponFragmentSub_ViewBinding(CouponFragmentSub target, View source) {
        this.target = target;

        target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    }

    @Override
    public void unbind() {
        CouponFragmentSub target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrCoupon = null;
        target.emptyView = null;
    }
}
