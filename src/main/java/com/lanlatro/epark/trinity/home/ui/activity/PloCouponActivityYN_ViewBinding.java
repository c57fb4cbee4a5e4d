/*
 * Binds PloCouponActivityYN's pull-to-refresh list and its empty-state view from the layout, and
 * clears both in unbind. The one-argument constructor searches the window's decor view. Both
 * lookups are required and typed, so a missing or wrongly typed view fails at bind time. unbind
 * works once and throws on a second call.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class PloCouponActivityYN_ViewBinding implements Unbinder {
  private PloCouponActivityYN target;

  @UiThread
  public PloCouponActivityYN_ViewBinding(PloCouponActivityYN target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PloCouponActivityYN_ViewBinding(PloCouponActivityYN target, View source) {
    this.target = target;

    target.mPtrView = Utils.findRequiredViewAsType(source, R.id.ptr_mcoupon, "field 'mPtrView'", PullToRefreshRecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'mNoDataView'", ListNoDataView.class);
  }

  @Override
  public void unbind() {
    PloCouponActivityYN target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrView = null;
    target.mNoDataView = null;
  }
}
