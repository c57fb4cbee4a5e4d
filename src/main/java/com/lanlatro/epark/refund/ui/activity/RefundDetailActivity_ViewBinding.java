/*
 * Connects RefundDetailActivity's view fields to the views in its layout by id. The constructor
 * looks up all five views and stores them on the activity; unbind clears them again. Each binding
 * object serves a single bind/unbind cycle.
 */
package com.lanlatro.epark.refund.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, such as 'cancelbutton'.
    target.cancelbutton = Utils.findRequiredViewAsType(source, R.id.cancelbutton, "field 'cancelbutton'", TextView.class);
    target.cancellayout = Utils.findRequiredViewAsType(source, R.id.cancellayout, "field 'cancellayout'", LinearLayout.class);
    target.refuselayout = Utils.findRequiredViewAsType(source, R.id.refuselayout, "field 'refuselayout'", LinearLayout.class);
    target.refuseimage = Utils.findRequiredViewAsType(source, R.id.refuseimage, "field 'refuseimage'", ImageView.class);
    target.refusetext = Utils.findRequiredViewAsType(source, R.id.refusetext, "field 'refusetext'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind throws instead of
    // repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelbutton = null;
    target.cancellayout = null;
    target.refuselayout = null;
    target.refuseimage = null;
    target.refusetext = null;
  }
}
