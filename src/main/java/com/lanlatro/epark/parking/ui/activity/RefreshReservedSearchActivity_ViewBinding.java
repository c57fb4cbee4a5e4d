/*
 * Binds the list, empty-state view, search box and filter panel of RefreshReservedSearchActivity
 * from a root view, and routes clicks on the cancel control to the activity's click method. unbind
 * nulls those fields and detaches the click listener, and it may run only once, because a second
 * call throws.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class RefreshReservedSearchActivity_ViewBinding implements Unbinder {
  private RefreshReservedSearchActivity target;

  /**
   * The activity keeps no field for the cancel view, so this reference exists so that unbind can
   * detach its listener.
   */
  private View viewReservedCancel;

  public RefreshReservedSearchActivity_ViewBinding(RefreshReservedSearchActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefreshReservedSearchActivity_ViewBinding(final RefreshReservedSearchActivity target,
      View source) {
    this.target = target;

    target.ptrCoupon = Utils.findRequiredViewAsType(source, R.id.ptr_coupon_search, "field 'ptrCoupon'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.coupon_no_data, "field 'emptyView'", ListNoDataView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_reserved_search, "field 'etSearch'", EditText.class);
    target.llFilterView = Utils.findRequiredView(source, R.id.ll_has_no_filter, "field 'llFilterView'");
    viewReservedCancel = Utils.findRequiredView(source, R.id.tx_reserved_cancel, "method 'click'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on cancel
    // reaches click once.
    viewReservedCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    RefreshReservedSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrCoupon = null;
    target.emptyView = null;
    target.etSearch = null;
    target.llFilterView = null;

    // Removing the listener drops the reference it holds to the activity through target.
    viewReservedCancel.setOnClickListener(null);
    viewReservedCancel = null;
  }
}
