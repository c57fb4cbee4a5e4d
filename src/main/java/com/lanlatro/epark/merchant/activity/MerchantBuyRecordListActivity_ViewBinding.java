/*
 * Butter Knife binding for the purchase record screen. It finds the header's left text, the
 * empty-list view and the pull-to-refresh recycler in the root view and stores them in the
 * activity's fields. It sets no click listeners, so unbind only clears those three fields and the
 * target. Calling unbind a second time throws IllegalStateException.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class MerchantBuyRecordListActivity_ViewBinding implements Unbinder {
  private MerchantBuyRecordListActivity target;

  public MerchantBuyRecordListActivity_ViewBinding(MerchantBuyRecordListActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantBuyRecordListActivity_ViewBinding(MerchantBuyRecordListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // description text names the field in that error.
    target.headleftView = Utils.findRequiredViewAsType(source, R.id.head_left_tv, "field 'headleftView'", TextView.class);
    target.merchantNoData = Utils.findRequiredViewAsType(source, R.id.merchant_no_data, "field 'merchantNoData'", ListNoDataView.class);
    target.merchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_recycler_view, "field 'merchantRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantBuyRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headleftView = null;
    target.merchantNoData = null;
    target.merchantRecyclerView = null;
  }
}
