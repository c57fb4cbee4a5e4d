/*
 * Binds the berth labels, vehicle-binding label, radio group, list, apply button and tip panel of
 * ReservedApplyActivity. It sends clicks on both the vehicle-binding label and the apply button to
 * the same click method. A view that is both a field and a click source is looked up once and kept
 * in a private field for listener cleanup, then cast to its typed field. unbind clears all fields
 * and listeners and throws on a second call.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ReservedApplyActivity_ViewBinding implements Unbinder {
  private ReservedApplyActivity target;

  /**
   * Same view object as target.txCarBind, kept here so that unbind can still remove its listener
   * after the activity field is nulled.
   */
  private View viewCarBind;

  private View viewToApply;

  public ReservedApplyActivity_ViewBinding(ReservedApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservedApplyActivity_ViewBinding(final ReservedApplyActivity target, View source) {
    this.target = target;

    target.txBerthLoc = Utils.findRequiredViewAsType(source, R.id.tx_reserved_berth_loc, "field 'txBerthLoc'", TextView.class);
    target.txBerthNum = Utils.findRequiredViewAsType(source, R.id.tx_reserved_berth, "field 'txBerthNum'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_reserved, "field 'radioGroup'", RadioGroup.class);
    viewCarBind = Utils.findRequiredView(source, R.id.tx_car_bind, "field 'txCarBind' and method 'click'");
    // castView checks that the found view is a TextView and throws IllegalStateException naming
    // txCarBind if it is not.
    target.txCarBind = Utils.castView(viewCarBind, R.id.tx_car_bind, "field 'txCarBind'", TextView.class);
    viewCarBind.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both click sources call the same method, so click has to tell them apart by the view's
        // id.
        target.click(view);
      }
    });
    target.rvReservedApply = Utils.findRequiredViewAsType(source, R.id.rv_reserved_apply, "field 'rvReservedApply'", RecyclerView.class);
    viewToApply = Utils.findRequiredView(source, R.id.btn_to_apply, "field 'btnToApply' and method 'click'");
    // Same pattern as the vehicle-binding label: one lookup serves both the Button field and the
    // click listener.
    target.btnToApply = Utils.castView(viewToApply, R.id.btn_to_apply, "field 'btnToApply'", Button.class);
    viewToApply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.txTipTitle = Utils.findRequiredViewAsType(source, R.id.tx_has_pay_tip_title, "field 'txTipTitle'", TextView.class);
    target.txTip = Utils.findRequiredViewAsType(source, R.id.tx_has_pay_tip, "field 'txTip'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_reserved_apply_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReservedApplyActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txBerthLoc = null;
    target.txBerthNum = null;
    target.radioGroup = null;
    target.txCarBind = null;
    target.rvReservedApply = null;
    target.btnToApply = null;
    target.txTipTitle = null;
    target.txTip = null;
    target.rlTips = null;

    // Listeners are removed after the fields are nulled; the private copies keep the views
    // reachable for this step.
    viewCarBind.setOnClickListener(null);
    viewCarBind = null;
    viewToApply.setOnClickListener(null);
    viewToApply = null;
  }
}
