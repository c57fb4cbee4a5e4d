/*
 * Wires the fragment's two view fields to the views with the ids ptr_mcoupon and coupon_no_data in
 * the source view; findRequiredViewAsType throws if either view is missing or of the wrong type.
 * unbind clears both fields and drops its reference to the fragment.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class BackPayCouponFragmentSub_ViewBinding implements Unbinder {
  private BackPayCouponFragmentSub target;

  @UiThread
  public BackPayCouponFragmentSub_ViewBinding(BackPayCouponFragmentSub target, View source) {
    this.target = target;

    target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_mcoupon, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
  }

  @Override
  public void unbind() {
    BackPayCouponFragmentSub target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrCoupon = null;
    target.emptyView = null;
  }
}
