/*
 * Butter Knife binding for the purchase success screen. It finds the back button and the go-home
 * text, stores them in the activity's fields, and gives each a debouncing listener that calls
 * onViewClicked. The two view fields keep those views so unbind can detach the listeners before
 * clearing every reference. A second unbind throws IllegalStateException.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;

public class MerchantBuySuccess_ViewBinding implements Unbinder {
  private MerchantBuySuccess target;

  private View view2131230836;

  private View view2131231236;

  public MerchantBuySuccess_ViewBinding(MerchantBuySuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantBuySuccess_ViewBinding(final MerchantBuySuccess target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageFiltrationView.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The local view variable is reused here only after the first view has been saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.gohome, "field 'gohome' and method 'onViewClicked'");
    target.gohome = Utils.castView(view, R.id.gohome, "field 'gohome'", TextView.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantBuySuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.gohome = null;

    // Detaching the listeners releases the anonymous listeners that capture the activity.
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
