/*
 * Connects HasBindActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor looks the views up in the activity's window decor view, while the
 * two-argument one accepts any root view. Each lookup uses findRequiredViewAsType, so a missing id
 * or wrong view type fails at binding time instead of leaving a null field. unbind works once: it
 * nulls the target and every bound field.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class HasBindActivity_ViewBinding implements Unbinder {
  private HasBindActivity target;

  public HasBindActivity_ViewBinding(HasBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HasBindActivity_ViewBinding(HasBindActivity target, View source) {
    this.target = target;

    target.carnumber = Utils.findRequiredViewAsType(source, R.id.carnumber, "field 'carnumber'", TextView.class);
    target.carcolor = Utils.findRequiredViewAsType(source, R.id.carcolor, "field 'carcolor'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.unbind = Utils.findRequiredViewAsType(source, R.id.unbind, "field 'unbind'", Button.class);
    target.gobind = Utils.findRequiredViewAsType(source, R.id.gobind, "field 'gobind'", Button.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    HasBindActivity target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carnumber = null;
    target.carcolor = null;
    target.pic1 = null;
    target.recycleview = null;
    target.unbind = null;
    target.gobind = null;
    target.status = null;
  }
}
