/*
 * Binds MonthCardActivity's empty-state view and list, and forwards clicks on the month-card
 * button to onViewClick. The button is held only so unbind can remove its listener; it is not
 * stored in the activity.
 */
package com.lanlatro.epark.trinity.mine.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;

public class MonthCardActivity_ViewBinding implements Unbinder {
  private MonthCardActivity target;

  private View viewSource;

  public MonthCardActivity_ViewBinding(MonthCardActivity target) {
    // The window's decor view contains the activity's whole layout, so it serves as the root
    // searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MonthCardActivity_ViewBinding(final MonthCardActivity target, View source) {
    this.target = target;

    target.mListNoDataView = Utils.findRequiredViewAsType(source, R.id.month_card_no_data, "field 'mListNoDataView'", ListNoDataView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.month_card_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    viewSource = Utils.findRequiredView(source, R.id.btn_month_card, "method 'onViewClick'");
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MonthCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeat call throws above, so unbind runs its cleanup at
    // most once.
    this.target = null;

    target.mListNoDataView = null;
    target.mRecyclerView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
