/*
 * Binds seven TextViews of ChargeDetailActivity and its apply button, whose debounced clicks call
 * click(View). Every lookup is required and typed, so a missing id, or a view that is not the
 * expected TextView or Button, stops construction with IllegalStateException. unbind, which can be
 * called once, nulls the eight fields and then removes the button's listener.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ChargeDetailActivity_ViewBinding implements Unbinder {
  private ChargeDetailActivity target;

  /**
   * Holds the apply button apart from target.applyChargeBtn, because unbind nulls that field
   * before it clears the listener.
   */
  private View applyChargeBtnView;

  public ChargeDetailActivity_ViewBinding(ChargeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeDetailActivity_ViewBinding(final ChargeDetailActivity target, View source) {
    this.target = target;

    View view;
    // None of these text views gets a listener; the apply button below is the only view this
    // binding makes clickable.
    target.txChargeNum = Utils.findRequiredViewAsType(source, R.id.tx_charge_num, "field 'txChargeNum'", TextView.class);
    target.txInterfaceType = Utils.findRequiredViewAsType(source, R.id.tx_interface_type, "field 'txInterfaceType'", TextView.class);
    target.txChargeType = Utils.findRequiredViewAsType(source, R.id.tx_charge_type, "field 'txChargeType'", TextView.class);
    target.txChargePower = Utils.findRequiredViewAsType(source, R.id.tx_charge_power, "field 'txChargePower'", TextView.class);
    target.txChargeStrategy = Utils.findRequiredViewAsType(source, R.id.tx_charge_strategy, "field 'txChargeStrategy'", TextView.class);
    target.txChargePriceElec = Utils.findRequiredViewAsType(source, R.id.tx_charge_price_elec, "field 'txChargePriceElec'", TextView.class);
    target.txChargePriceService = Utils.findRequiredViewAsType(source, R.id.tx_charge_price_service, "field 'txChargePriceService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_charge_btn, "field 'applyChargeBtn' and method 'click'");
    target.applyChargeBtn = Utils.castView(view, R.id.apply_charge_btn, "field 'applyChargeBtn'", Button.class);
    applyChargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txChargeNum = null;
    target.txInterfaceType = null;
    target.txChargeType = null;
    target.txChargePower = null;
    target.txChargeStrategy = null;
    target.txChargePriceElec = null;
    target.txChargePriceService = null;
    target.applyChargeBtn = null;

    // Without this, the listener, which captures the activity, would keep it reachable from the
    // button after unbind.
    applyChargeBtnView.setOnClickListener(null);
    applyChargeBtnView = null;
  }
}
