/*
 * Binds ReservedStopActivity's reservation list and empty view, the pager block with its page
 * indicator, and the search entry, whose clicks go to viewClick. The search view is stored both in
 * target.llSearch and in a private field so that unbind can remove its listener. unbind clears
 * every bound field and throws if called twice.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.rd.PageIndicatorView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ReservedStopActivity_ViewBinding implements Unbinder {
  private ReservedStopActivity target;

  private View viewReservedSearch;

  public ReservedStopActivity_ViewBinding(ReservedStopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservedStopActivity_ViewBinding(final ReservedStopActivity target, View source) {
    this.target = target;

    // The activity fields are assigned directly, so they must stay non-private and in this
    // package.
    target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_coupon_stop, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    // rootPager and rlIndicator are bound as plain View, so only View methods are available on
    // them without a cast.
    target.rootPager = Utils.findRequiredView(source, R.id.rl_viewpager, "field 'rootPager'");
    target.rlIndicator = Utils.findRequiredView(source, R.id.rl_indicator, "field 'rlIndicator'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_reserved, "field 'viewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicatorView'", PageIndicatorView.class);
    viewReservedSearch = Utils.findRequiredView(source, R.id.ll_reserved_search, "field 'llSearch' and method 'viewClick'");
    target.llSearch = viewReservedSearch;
    // Debounced so that a quick double tap on the search entry calls viewClick once.
    viewReservedSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ReservedStopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrCoupon = null;
    target.emptyView = null;
    target.rootPager = null;
    target.rlIndicator = null;
    target.viewPager = null;
    target.indicatorView = null;
    target.llSearch = null;

    // The private copy lets the listener be removed even though target.llSearch has already been
    // nulled.
    viewReservedSearch.setOnClickListener(null);
    viewReservedSearch = null;
  }
}
