/*
 * Connects BindCarListActivity to its layout by finding the recycler view and the info view by id
 * and assigning them to its fields. The constructor fails if either view is missing. unbind clears
 * both fields.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class BindCarListActivity_ViewBinding implements Unbinder {
  private BindCarListActivity target;

  @UiThread
  public BindCarListActivity_ViewBinding(BindCarListActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarListActivity_ViewBinding(BindCarListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bind_plates_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.showinfo = Utils.findRequiredView(source, R.id.showinfo, "field 'showinfo'");
  }

  @Override
  public void unbind() {
    BindCarListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.showinfo = null;
  }
}
