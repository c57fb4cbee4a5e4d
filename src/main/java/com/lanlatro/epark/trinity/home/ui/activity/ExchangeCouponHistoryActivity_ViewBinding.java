/*
 * Binds the coupon-exchange history screen's empty-state view and pull-to-refresh list into the
 * activity's fields with ButterKnife, and clears them again on unbind; the activity can use
 * cardNoData and cardRecyclerView only between those two calls.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ExchangeCouponHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeCouponHistoryActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ExchangeCouponHistoryActivity_ViewBinding(ExchangeCouponHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCouponHistoryActivity_ViewBinding(ExchangeCouponHistoryActivity target,
      View source) {
    this.target = target;

    target.cardNoData = Utils.findRequiredViewAsType(source, R.id.card_no_data, "field 'cardNoData'", ListNoDataView.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'cardRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeCouponHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNoData = null;
    target.cardRecyclerView = null;
  }
}
