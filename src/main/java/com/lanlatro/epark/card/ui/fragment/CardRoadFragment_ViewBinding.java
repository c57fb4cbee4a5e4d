/*
 * Binds the views of an inflated layout into the fields of a CardRoadFragment and sends clicks on
 * the card_ok view to its onViewClick through a debouncing listener. Construct it once with the
 * fragment and its root view, then call unbind once. unbind nulls the three fields and detaches
 * the listener. A second unbind throws.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class CardRoadFragment_ViewBinding implements Unbinder {
  private CardRoadFragment target;

  /**
   * The clicked view is kept here because unbind nulls the fragment's mBtn before it removes the
   * listener.
   */
  private View view7f08010b;

  public CardRoadFragment_ViewBinding(final CardRoadFragment target, View source) {
    this.target = target;

    View view;
    target.mPtrRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'mPtrRecyclerView'", PullToRefreshRecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.card_no_data, "field 'mNoDataView'", ListNoDataView.class);
    view = Utils.findRequiredView(source, R.id.card_ok, "field 'mBtn' and method 'onViewClick'");
    target.mBtn = view;
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardRoadFragment target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrRecyclerView = null;
    target.mNoDataView = null;
    target.mBtn = null;

    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
  }
}
