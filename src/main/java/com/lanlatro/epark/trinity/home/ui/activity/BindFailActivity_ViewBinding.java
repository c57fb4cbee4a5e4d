/*
 * Connects BindFailActivity to its layout by assigning the failure text view and sending clicks on
 * the retry and cancel buttons to onViewClicked. onViewClicked then tells the two buttons apart by
 * view id. Every view is looked up by id in the given root, and the constructor fails if any of
 * them is missing. unbind removes both click listeners and drops every stored reference.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class BindFailActivity_ViewBinding implements Unbinder {
  private BindFailActivity target;

  /**
   * Kept so unbind can detach the listener; the activity holds no field for this button.
   */
  private View btnAddCarView;

  private View cancelView;

  @UiThread
  public BindFailActivity_ViewBinding(BindFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindFailActivity_ViewBinding(final BindFailActivity target, View view) {
    this.target = target;

    target.failinfo = Utils.findRequiredViewAsType(view, R.id.failinfo, "field 'failinfo'", TextView.class);
    View found = Utils.findRequiredView(view, R.id.btn_add_car, "method 'onViewClicked'");
    btnAddCarView = found;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // double tap does not send two retry requests.
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    found = Utils.findRequiredView(view, R.id.cancel, "method 'onViewClicked'");
    cancelView = found;
    found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindFailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failinfo = null;

    // Detaching the listeners stops the anonymous classes, which capture the activity, from
    // keeping it reachable through the views.
    btnAddCarView.setOnClickListener(null);
    btnAddCarView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
