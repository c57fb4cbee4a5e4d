/*
 * Binds ChargingActivity's four text readouts and its end button. Clicks on that button and on the
 * header back button both go to the same onClickEvent(View). The back button has no field on the
 * target and is held only in backBtnView. unbind nulls the five fields, detaches both listeners,
 * and throws on a second call.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ChargingActivity_ViewBinding implements Unbinder {
  private ChargingActivity target;

  private View fastChargeBtnView;

  private View backBtnView;

  public ChargingActivity_ViewBinding(ChargingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
    this.target = target;

    View view;
    target.mDegree = Utils.findRequiredViewAsType(source, R.id.fast_charge_degree, "field 'mDegree'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.fast_charge_amount, "field 'mAmount'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.fast_charge_consuming_time, "field 'mTime'", TextView.class);
    target.mElectricQuantity = Utils.findRequiredViewAsType(source, R.id.fast_charge_electric_quantity, "field 'mElectricQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fast_charge_btn, "field 'mBtnEnd' and method 'onClickEvent'");
    target.mBtnEnd = Utils.castView(view, R.id.fast_charge_btn, "field 'mBtnEnd'", TextView.class);
    fastChargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // Only a listener is attached here: the description names just the method and nothing is
    // assigned to the target, so onClickEvent must tell the two sources apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickEvent'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDegree = null;
    target.mAmount = null;
    target.mTime = null;
    target.mElectricQuantity = null;
    target.mBtnEnd = null;

    fastChargeBtnView.setOnClickListener(null);
    fastChargeBtnView = null;
    // backBtnView is the only reference to the back button in this binding, so this is the one
    // place its listener can be removed.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
