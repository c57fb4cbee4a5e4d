/*
 * Attaches BindSuccessActivity's button and message text view to its fields and sends debounced
 * button clicks to the no-argument onViewClicked(). unbind nulls both fields, removes the click
 * listener, and throws if called a second time.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  /**
   * Kept so unbind can still remove the listener after it has nulled target.btnAddCar.
   */
  private View btnAddCarView;

  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btnAddCar' and method 'onViewClicked'");
    target.btnAddCar = Utils.castView(view, R.id.btn_add_car, "field 'btnAddCar'", Button.class);
    btnAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target handler takes no argument.
        target.onViewClicked();
      }
    });
    target.bindinfo = Utils.findRequiredViewAsType(source, R.id.bindinfo, "field 'bindinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BindSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddCar = null;
    target.bindinfo = null;

    btnAddCarView.setOnClickListener(null);
    btnAddCarView = null;
  }
}
