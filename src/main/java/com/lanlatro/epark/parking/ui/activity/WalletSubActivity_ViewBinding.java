/*
 * Binds one extra title TextView onto a WalletSubActivity on top of the views its parent binding
 * already wires up, and releases it again on unbind.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class WalletSubActivity_ViewBinding extends WalletActivity_ViewBinding {
    private WalletSubActivity target;

    public WalletSubActivity_ViewBinding(WalletSubActivity target) {
        // The window's decor view serves as the root searched for every bound view.
        this(target, target.getWindow().getDecorView());
    }

    public WalletSubActivity_ViewBinding(WalletSubActivity target, View source) {
        super(target, source);

        this.target = target;

        // The parent constructor has already bound the inherited views, so only this subclass's
        // field is looked up here.
        target.txTitleRights = Utils.findRequiredViewAsType(source, R.id.head_right_texts, "field 'txTitleRights'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletSubActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind call throw.
        this.target = null;

        target.txTitleRights = null;

        // The parent then clears its own fields and its own target reference.
        super.unbind();
    }
}
