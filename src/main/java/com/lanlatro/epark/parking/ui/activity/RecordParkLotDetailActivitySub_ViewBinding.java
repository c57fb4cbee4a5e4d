/*
 * Generated binding for the off-street record detail subclass. It first lets the parent binding
 * run and then looks up the subclass's own views by id. Each lookup assigns a field on the
 * activity. unbind reverses this by clearing those fields before it hands off to the parent's
 * unbind. The binding keeps its own target reference, separate from the parent's, so each level
 * can detect a repeated unbind on its own.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Extends the parent binding so the parent's fields and listeners are bound and released in the
 * same pass.
 */
public final class RecordParkLotDetailActivitySub_ViewBinding extends RecordParkLotDetailActivity_ViewBinding {
  private RecordParkLotDetailActivitySub target;

  public RecordParkLotDetailActivitySub_ViewBinding(RecordParkLotDetailActivitySub target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecordParkLotDetailActivitySub_ViewBinding(RecordParkLotDetailActivitySub target,
      View source) {
    // The parent binds first, so the parent's views are ready before the subclass fields are
    // assigned.
    super(target, source);

    // Kept separately from the parent's target so that this class's unbind can check and clear its
    // own state.
    this.target = target;

    // A missing id or a wrong view type throws at bind time; the quoted string only names the
    // field in the error.
    target.txPlace = Utils.findRequiredViewAsType(source, R.id.record_details_place, "field 'txPlace'", TextView.class);
    target.txStatus = Utils.findRequiredViewAsType(source, R.id.record_details_status, "field 'txStatus'", TextView.class);
    target.txCarPlate = Utils.findRequiredViewAsType(source, R.id.record_details_car_plate, "field 'txCarPlate'", TextView.class);
    target.txStartTime = Utils.findRequiredViewAsType(source, R.id.record_details_start_time, "field 'txStartTime'", TextView.class);
    target.txEndTime = Utils.findRequiredViewAsType(source, R.id.record_details_end_time, "field 'txEndTime'", TextView.class);
    target.txBillDuration = Utils.findRequiredViewAsType(source, R.id.record_details_bill_duration, "field 'txBillDuration'", TextView.class);
    target.txPayWay = Utils.findRequiredViewAsType(source, R.id.record_details_pay_way, "field 'txPayWay'", TextView.class);
    target.txPayAmount = Utils.findRequiredViewAsType(source, R.id.record_details_pay_amount, "field 'txPayAmount'", TextView.class);
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.record_details_discount, "field 'txDiscount'", TextView.class);
    target.txCoupon = Utils.findRequiredViewAsType(source, R.id.record_details_coupon, "field 'txCoupon'", TextView.class);
    target.txActuallyAmount = Utils.findRequiredViewAsType(source, R.id.record_details_actually_amount, "field 'txActuallyAmount'", TextView.class);
    // The panels are bound as plain View because the code only toggles their visibility.
    target.panelDiscount = Utils.findRequiredView(source, R.id.record_details_discount_panel, "field 'panelDiscount'");
    target.panelCoupon = Utils.findRequiredView(source, R.id.record_details_coupon_panel, "field 'panelCoupon'");
    // Bound even though the subclass never writes to it; removing this id from the layout would
    // make binding throw.
    target.txDiscountRate = Utils.findRequiredViewAsType(source, R.id.tx_discount_rate, "field 'txDiscountRate'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordParkLotDetailActivitySub target = this.target;
    // A second call throws here, before the parent is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPlace = null;
    target.txStatus = null;
    target.txCarPlate = null;
    target.txStartTime = null;
    target.txEndTime = null;
    target.txBillDuration = null;
    target.txPayWay = null;
    target.txPayAmount = null;
    target.txDiscount = null;
    target.txCoupon = null;
    target.txActuallyAmount = null;
    target.panelDiscount = null;
    target.panelCoupon = null;
    target.txDiscountRate = null;

    // Called last, so the parent's own already-cleared check and cleanup run after the subclass
    // fields are nulled.
    super.unbind();
  }
}
