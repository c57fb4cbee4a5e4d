/*
 * Looks up the wallet's balance, right title text and tip views by id into the activity's fields
 * and clears them on unbind.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Wires the wallet's views: the balance, the right title text ("明细") and the frozen-amount tip.
 */
public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // The decor view is the root, so this constructor needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or not a TextView.
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'mBalance'", TextView.class);
        target.txTitleRight = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'txTitleRight'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.wallet_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // Unbinding twice throws; the target is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBalance = null;
        target.txTitleRight = null;
        target.tvTips = null;
    }
}
