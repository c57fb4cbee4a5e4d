/*
 * Connects the fragment's package-private view fields to views in its inflated layout, looking
 * each one up by id and casting it to the field's type where a class is given. The constructor
 * fills all eight fields, and unbind clears them and drops the target, so a binding can be unbound
 * only once.
 */
package com.lanlatro.epark.recharge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ClearEditTextForWallet;

public class RechargeFragmentYc_ViewBinding implements Unbinder {
    private RechargeFragmentYc target;

    @UiThread
    public RechargeFragmentYc_ViewBinding(RechargeFragmentYc target, View source) {
        this.target = target;

        target.mTipsLayout = Utils.findRequiredView(source, R.id.recharge_tips_layout, "field 'mTipsLayout'");
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.recharge_tips, "field 'mTipsTv'", TextView.class);
        target.mTipsClose = Utils.findRequiredView(source, R.id.recharge_tips_close, "field 'mTipsClose'");
        target.mAmountRecyclerView = Utils.findRequiredViewAsType(source, R.id.amount_recycler_view, "field 'mAmountRecyclerView'", RecyclerView.class);
        target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.recharge_amount_input, "field 'mAmountEdit'", ClearEditTextForWallet.class);
        target.mAmountClose = Utils.findRequiredView(source, R.id.recharge_amount_close, "field 'mAmountClose'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeFragmentYc target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds these views after unbind.
        target.mTipsLayout = null;
        target.mTipsTv = null;
        target.mTipsClose = null;
        target.mAmountRecyclerView = null;
        target.mAmountEdit = null;
        target.mAmountClose = null;
        target.mRecyclerView = null;
        target.mRechargeBtn = null;
    }
}
