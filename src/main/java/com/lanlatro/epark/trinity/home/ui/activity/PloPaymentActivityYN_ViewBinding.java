/*
 * Wires PloPaymentActivityYN's views with ButterKnife. It looks up each view by id under a root
 * view and assigns the label fields. It attaches debouncing click listeners on the coupon row and
 * the pay button, and both route to onViewClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class PloPaymentActivityYN_ViewBinding implements Unbinder {
  private PloPaymentActivityYN target;

  private View viewPaymentOk;

  private View viewCouponLayout;

  public PloPaymentActivityYN_ViewBinding(PloPaymentActivityYN target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PloPaymentActivityYN_ViewBinding(final PloPaymentActivityYN target, View source) {
    this.target = target;

    View view;
    target.mPlate = Utils.findRequiredViewAsType(source, R.id.plo_payment_card_plate, "field 'mPlate'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.plo_payment_name, "field 'mName'", TextView.class);
    target.mShouldPay = Utils.findRequiredViewAsType(source, R.id.plo_payment_should_pay, "field 'mShouldPay'", TextView.class);
    target.mCoupons = Utils.findRequiredViewAsType(source, R.id.plo_payment_coupon, "field 'mCoupons'", TextView.class);
    target.mRealPay = Utils.findRequiredViewAsType(source, R.id.plo_payment_real_pay, "field 'mRealPay'", TextView.class);
    // The coupon row is both stored in mLayoutCoupon and given a click listener, so the lookup
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.plo_payment_coupon_layout, "field 'mLayoutCoupon' and method 'onViewClick'");
    target.mLayoutCoupon = view;
    viewCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The pay button gets only a listener and no activity field; it is kept here so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.plo_payment_ok, "method 'onViewClick'");
    viewPaymentOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PloPaymentActivityYN target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlate = null;
    target.mName = null;
    target.mShouldPay = null;
    target.mCoupons = null;
    target.mRealPay = null;
    target.mLayoutCoupon = null;

    // Listeners are cleared before the references are dropped, so clicks after unbind no longer
    // reach the activity.
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;
    viewPaymentOk.setOnClickListener(null);
    viewPaymentOk = null;
  }
}
