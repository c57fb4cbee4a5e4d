/*
 * Finds the wallet detail's refresh list, empty view, totals and refund row in the screen and
 * stores them in the activity's fields, then clears them again on unbind. The one-argument
 * constructor takes the window's decor view as the root, so it must run after the layout is set.
 * Each lookup fails at once when its id is missing or its view is of another type.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

/**
 * Wires the wallet detail's views: the flow list, its empty view and the totals.
 */
public class RefreshRechargeActivity_ViewBinding implements Unbinder {
    private RefreshRechargeActivity target;

    public RefreshRechargeActivity_ViewBinding(RefreshRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefreshRechargeActivity_ViewBinding(RefreshRechargeActivity target, View source) {
        this.target = target;

        target.ptrListViewRecharge = Utils.findRequiredViewAsType(source, R.id.recharge_refresh_ptr_listview, "field 'ptrListViewRecharge'", PullToRefreshRecyclerView.class);
        target.txRefundTotal = Utils.findRequiredViewAsType(source, R.id.tx_refund_total, "field 'txRefundTotal'", TextView.class);
        target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
        // Looked up without a type cast, so any view with this id is accepted.
        target.llChangeTotol = Utils.findRequiredView(source, R.id.ll_change_total, "field 'llChangeTotol'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.recharge_refresh_no_data, "field 'emptyView'", ListNoDataView.class);
        target.txRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tx_recharge_total, "field 'txRechargeTotal'", TextView.class);
        target.txConsumeTotal = Utils.findRequiredViewAsType(source, R.id.tx_consume_total, "field 'txConsumeTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        RefreshRechargeActivity target = this.target;
        // A second unbind throws rather than clearing twice; target is nulled first so the binding
        // no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views go while the activity object itself may live on.
        target.ptrListViewRecharge = null;
        target.txRefundTotal = null;
        target.llTuikuan = null;
        target.llChangeTotol = null;
        target.emptyView = null;
        target.txRechargeTotal = null;
        target.txConsumeTotal = null;
    }
}
