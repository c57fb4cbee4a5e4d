/*
 * Binds the four views that ScanParkDetailActivitySub adds on top of those of its parent screen.
 * The super constructor binds the inherited fields first; then this class looks up its own in the
 * same decor view. unbind clears these four fields and then hands off to the parent, which
 * detaches the click listeners.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public final class ScanParkDetailActivitySub_ViewBinding extends ScanParkDetailActivity_ViewBinding {
    private ScanParkDetailActivitySub target;
    public ScanParkDetailActivitySub_ViewBinding(ScanParkDetailActivitySub target) {
        // This searches the activity's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanParkDetailActivitySub_ViewBinding(ScanParkDetailActivitySub target, View decorView) {
        super(target, decorView);
        this.target = target;

        target.carcolor=Utils.findRequiredViewAsType(decorView, R.id.carcolor, "field 'carcolor'", TextView.class);
        target.shouldpay=Utils.findRequiredViewAsType(decorView, R.id.tx_park_order_shouldpay, "field 'shouldpay'", TextView.class);
        target.delay=Utils.findRequiredViewAsType(decorView, R.id.tx_park_order_delay, "field 'delay'", TextView.class);
        target.zhinajin_layout=Utils.findRequiredView(decorView, R.id.zhinajin_layout, "field 'zhinajin_layout'");
    }

    @Override
    public void unbind() {
        ScanParkDetailActivitySub target = this.target;
        // Clearing target makes a second unbind fail here rather than in the parent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carcolor = null;

        target.shouldpay = null;
        target.delay = null;
        target.zhinajin_layout = null;

        super.unbind();
    }
}
