/*
 * A Butter Knife binding: it finds the required backde_submit view in source and forwards its
 * debounced clicks to the target's onClick. unbind detaches the listener and drops both
 * references, and it can run only once.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Binds the pay button of the arrears detail to onClick.
 */
public class BackPayDetailsActivityNew_ViewBinding implements Unbinder {
  private BackPayDetailsActivityNew target;

  private View backdeSubmit;

  @UiThread
  public BackPayDetailsActivityNew_ViewBinding(final BackPayDetailsActivityNew target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks backde_submit; the description string names the
    // binding in that error.
    View view = Utils.findRequiredView(source, R.id.backde_submit, "method 'onClick'");
    backdeSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backdeSubmit.setOnClickListener(null);
    backdeSubmit = null;
  }
}
