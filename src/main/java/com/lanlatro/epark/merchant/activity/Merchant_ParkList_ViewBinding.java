/*
 * Binds three views of the Merchant_ParkList screen into that activity's fields and clears them
 * again. The one-argument constructor looks them up under the activity window's decor view, and
 * the two-argument one under any given root. unbind() nulls the fields and works only once; a
 * second call throws IllegalStateException.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class Merchant_ParkList_ViewBinding implements Unbinder {
  private Merchant_ParkList target;

  public Merchant_ParkList_ViewBinding(Merchant_ParkList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class, and the quoted text names the field in that error.
   */
  public Merchant_ParkList_ViewBinding(Merchant_ParkList target, View source) {
    this.target = target;

    target.headleftView = Utils.findRequiredViewAsType(source, R.id.head_left_tv, "field 'headleftView'", TextView.class);
    target.merchantNoData = Utils.findRequiredViewAsType(source, R.id.merchant_no_data, "field 'merchantNoData'", ListNoDataView.class);
    target.merchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_recycler_view, "field 'merchantRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    Merchant_ParkList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headleftView = null;
    target.merchantNoData = null;
    target.merchantRecyclerView = null;
  }
}
