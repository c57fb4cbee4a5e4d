/*
 * Connects ExchangeSuccess to its layout: it looks up the name and time labels and both buttons,
 * and sends clicks on either button to the same onViewClicked, which tells them apart by view id.
 * The raw button views are also kept in this class so unbind can detach their listeners after the
 * activity's references are cleared.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ExchangeSuccess_ViewBinding implements Unbinder {
  private ExchangeSuccess target;

  /**
   * Kept apart from the target's button fields because unbind sets those to null first and still
   * needs the views here to remove the listeners.
   */
  private View tocouponlistView;
  private View continueexchangeView;

  public ExchangeSuccess_ViewBinding(ExchangeSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeSuccess_ViewBinding(final ExchangeSuccess target, View source) {
    this.target = target;

    target.couponname = Utils.findRequiredViewAsType(source, R.id.couponname, "field 'couponname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tocouponlist, "field 'tocouponlist' and method 'onViewClicked'");
    target.tocouponlist = Utils.castView(view, R.id.tocouponlist, "field 'tocouponlist'", Button.class);
    tocouponlistView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueexchange, "field 'continueexchange' and method 'onViewClicked'");
    target.continueexchange = Utils.castView(view, R.id.continueexchange, "field 'continueexchange'", Button.class);
    continueexchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponname = null;
    target.time = null;
    target.tocouponlist = null;
    target.continueexchange = null;

    tocouponlistView.setOnClickListener(null);
    tocouponlistView = null;
    continueexchangeView.setOnClickListener(null);
    continueexchangeView = null;
  }
}
