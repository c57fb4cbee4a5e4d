/*
 * Binds the views of the roadside record detail screen onto the fields of
 * RecordRoadDetailActivitySub, on top of the bindings that the parent
 * RecordRoadDetailActivity_ViewBinding sets up. The constructor first lets the parent bind its own
 * fields from the same root view, then looks up each child view by id and assigns it straight into
 * the activity. unbind clears the child fields before handing off to the parent's unbind, and a
 * second unbind call throws.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Description :  路边明细详情
 */
public final class RecordRoadDetailActivitySub_ViewBinding extends RecordRoadDetailActivity_ViewBinding {
  /**
   * Kept apart from the parent's own reference so that this class's unbind can detect a repeat
   * call; it is null once unbind has run.
   */
  private RecordRoadDetailActivitySub target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public RecordRoadDetailActivitySub_ViewBinding(RecordRoadDetailActivitySub target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordRoadDetailActivitySub_ViewBinding(RecordRoadDetailActivitySub target,
                                                 View source) {
    // The parent binds first from the same root, so all of its fields are in place before the
    // subclass fields are assigned.
    super(target, source);

    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from the layout or the view is not of the given type.
    target.txPlace = Utils.findRequiredViewAsType(source, R.id.record_details_place, "field 'txPlace'", TextView.class);
    target.txStatus = Utils.findRequiredViewAsType(source, R.id.record_details_status, "field 'txStatus'", TextView.class);
    target.panelPlate = Utils.findRequiredView(source, R.id.record_details_car_plate_panel, "field 'panelPlate'");
    target.txPlate = Utils.findRequiredViewAsType(source, R.id.record_details_car_plate, "field 'txPlate'", TextView.class);
    target.txBerthCode = Utils.findRequiredViewAsType(source, R.id.record_details_berth_code, "field 'txBerthCode'", TextView.class);
    target.txStartTime = Utils.findRequiredViewAsType(source, R.id.record_details_start_time, "field 'txStartTime'", TextView.class);
    target.txBillTime = Utils.findRequiredViewAsType(source, R.id.record_details_bill_time, "field 'txBillTime'", TextView.class);
    target.txEndTime = Utils.findRequiredViewAsType(source, R.id.record_details_end_time, "field 'txEndTime'", TextView.class);
    target.txBillDuration = Utils.findRequiredViewAsType(source, R.id.record_details_bill_duration, "field 'txBillDuration'", TextView.class);
    target.txPayAmount = Utils.findRequiredViewAsType(source, R.id.record_details_pay_amount, "field 'txPayAmount'", TextView.class);
    target.txDiscount = Utils.findRequiredViewAsType(source, R.id.record_details_discount, "field 'txDiscount'", TextView.class);
    target.txCoupon = Utils.findRequiredViewAsType(source, R.id.record_details_coupon, "field 'txCoupon'", TextView.class);
    target.txActuallyAmount = Utils.findRequiredViewAsType(source, R.id.record_details_actually_amount, "field 'txActuallyAmount'", TextView.class);
    target.panelDiscount = Utils.findRequiredView(source, R.id.record_details_discount_panel, "field 'panelDiscount'");
    target.panelCoupon = Utils.findRequiredView(source, R.id.record_details_coupon_panel, "field 'panelCoupon'");

    // Unlike the others this lookup is optional: if the layout has no tx_discount_rate, the field
    // is left null, so any code reading txDiscountRate must check for null.
    target.txDiscountRate = Utils.findOptionalViewAsType(source, R.id.tx_discount_rate, "field 'txDiscountRate'", TextView.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_picture_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled first, so a second unbind finds null and throws instead
    // of clearing the fields twice.
    RecordRoadDetailActivitySub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPlace = null;
    target.txStatus = null;
    target.panelPlate = null;
    target.txPlate = null;
    target.txBerthCode = null;
    target.txStartTime = null;
    target.txBillTime = null;
    target.txEndTime = null;
    target.txBillDuration = null;
    target.txPayAmount = null;
    target.txDiscount = null;
    target.txCoupon = null;
    target.txActuallyAmount = null;
    target.panelDiscount = null;
    target.panelCoupon = null;
    target.txDiscountRate = null;
    target.mRecyclerView = null;

    // Parent cleanup runs last, which reverses the order the constructor used.
    super.unbind();
  }
}
