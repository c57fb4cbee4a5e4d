/*
 * Adds the fastloadhead view of FastRoadFragmentSub on top of the parent binding. The super
 * constructor binds all inherited fields first, and unbind clears the subclass field before it
 * delegates, so the parent's own check against a repeated unbind still runs.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public final class FastRoadFragmentSub_ViewBinding extends FastRoadFragment_ViewBinding {
  private FastRoadFragmentSub target;

  public FastRoadFragmentSub_ViewBinding(FastRoadFragmentSub target, View source) {
    super(target, source);

    this.target = target;

    target.fastloadhead = Utils.findRequiredView(source, R.id.fastloadhead, "field 'fastloadhead'");
  }

  @Override
  public void unbind() {
    FastRoadFragmentSub target = this.target;
    // This class keeps its own target, so a second unbind throws here before super.unbind is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastloadhead = null;

    super.unbind();
  }
}
