/*
 * Binds the views of an inflated layout into the fields of a CardParkLotFragment and sends clicks
 * on the card_ok view to its onViewClick through a debouncing listener. The constructor runs once
 * with the fragment and its root view. unbind then clears the fields and the listener. A second
 * unbind throws.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class CardParkLotFragment_ViewBinding implements Unbinder {
  private CardParkLotFragment target;

  /**
   * The clicked view is kept here so that unbind can detach its listener after the fragment's own
   * field has been nulled.
   */
  private View view7f08010b;

  public CardParkLotFragment_ViewBinding(final CardParkLotFragment target, View source) {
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
    CardParkLotFragment target = this.target;
    // Calling unbind twice fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrRecyclerView = null;
    target.mNoDataView = null;
    target.mBtn = null;

    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
  }
}
