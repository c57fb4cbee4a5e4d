/*
 * Butter Knife binding for the merchant screen. The constructor finds the buy and sell rows and
 * the header's right text in the root view, stores them in the activity's fields, and routes
 * clicks on both rows to onViewClicked. The two view fields keep the clicked views so unbind can
 * remove their listeners. unbind then clears every reference, and a second call throws.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  private View view2131230941;

  private View view2131232221;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", RelativeLayout.class);
    view2131230941 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell, "field 'sell' and method 'onViewClicked'");
    target.sell = Utils.castView(view, R.id.sell, "field 'sell'", RelativeLayout.class);
    view2131232221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headrightView = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'headrightView'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // A second unbind is rejected, because the references it would clear are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buy = null;
    target.sell = null;
    target.headrightView = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // activity.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131232221.setOnClickListener(null);
    view2131232221 = null;
  }
}
