/*
 * Connects RefundRecordActivity's list, empty-state view and total label to its layout by id. The
 * constructor looks up all three views, and unbind clears them for a single bind/unbind cycle.
 */
package com.lanlatro.epark.refund.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class RefundRecordActivity_ViewBinding implements Unbinder {
  private RefundRecordActivity target;

  public RefundRecordActivity_ViewBinding(RefundRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public RefundRecordActivity_ViewBinding(RefundRecordActivity target, View source) {
    this.target = target;

    // The lookup throws, naming 'ptrListViewRecharge', if the id is absent or is not a
    // PullToRefreshRecyclerView.
    target.ptrListViewRecharge = Utils.findRequiredViewAsType(source, R.id.recharge_refresh_ptr_listview, "field 'ptrListViewRecharge'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.recharge_refresh_no_data, "field 'emptyView'", ListNoDataView.class);
    target.tx_consume = Utils.findRequiredViewAsType(source, R.id.tx_consume, "field 'tx_consume'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundRecordActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that still reads these fields, such as the hooks that write tx_consume,
    // sees null.
    target.ptrListViewRecharge = null;
    target.emptyView = null;
    target.tx_consume = null;
  }
}
