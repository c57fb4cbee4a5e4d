/*
 * Binds the reservation countdown screen's labels, the rlReservedCount container and the
 * CountdownView onto ReservedCountActivity. It also wires the end-reservation button to the
 * activity's click method. unbind releases the fields and the listener, and it may only be called
 * once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lanlatro.epark.R;

public class ReservedCountActivity_ViewBinding implements Unbinder {
  private ReservedCountActivity target;

  /**
   * The end button has no activity field; this reference exists only so that unbind can detach its
   * listener.
   */
  private View viewEndReserved;

  public ReservedCountActivity_ViewBinding(ReservedCountActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ReservedCountActivity_ViewBinding(final ReservedCountActivity target, View source) {
    this.target = target;

    target.txCountLoc = Utils.findRequiredViewAsType(source, R.id.tx_reserved_count_loc, "field 'txCountLoc'", TextView.class);
    target.txBerthType = Utils.findRequiredViewAsType(source, R.id.tx_berth_type, "field 'txBerthType'", TextView.class);
    target.txBerthNum = Utils.findRequiredViewAsType(source, R.id.tx_berth_num, "field 'txBerthNum'", TextView.class);
    target.txCarNum = Utils.findRequiredViewAsType(source, R.id.tx_car_num, "field 'txCarNum'", TextView.class);
    target.txReservedPrice = Utils.findRequiredViewAsType(source, R.id.tx_reserved_price, "field 'txReservedPrice'", TextView.class);
    target.txReservedCountTip = Utils.findRequiredViewAsType(source, R.id.tx_reserved_count_tip, "field 'txReservedCountTip'", TextView.class);
    target.rlReservedCount = Utils.findRequiredView(source, R.id.rl_reserved_count, "field 'rlReservedCount'");
    // The lookup fails fast with IllegalStateException if this id refers to a view that is not a
    // CountdownView.
    target.cvReserved = Utils.findRequiredViewAsType(source, R.id.tx_reserved_counting_time, "field 'cvReserved'", CountdownView.class);
    viewEndReserved = Utils.findRequiredView(source, R.id.btn_end_reserved, "method 'click'");
    // Repeat taps in quick succession are suppressed by the debouncing listener, so the end action
    // is not triggered twice by a double tap.
    viewEndReserved.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    ReservedCountActivity target = this.target;
    // Guards against a double unbind, which would otherwise meet already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txCountLoc = null;
    target.txBerthType = null;
    target.txBerthNum = null;
    target.txCarNum = null;
    target.txReservedPrice = null;
    target.txReservedCountTip = null;
    target.rlReservedCount = null;
    target.cvReserved = null;

    // Detaching the listener releases its reference to the activity.
    viewEndReserved.setOnClickListener(null);
    viewEndReserved = null;
  }
}
