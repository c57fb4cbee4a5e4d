/*
 * Looks up the splash screen's five views in a root view and assigns them to the activity's
 * fields, and unbind sets those fields back to null. The views are found with ButterKnife's
 * findRequired helpers.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class StartActivityJZ2_ViewBinding implements Unbinder {
  private StartActivityJZ2 target;

  /**
   * With no root view given, the window's decor view is searched.
   */
  public StartActivityJZ2_ViewBinding(StartActivityJZ2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivityJZ2_ViewBinding(StartActivityJZ2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.iv_start_bg = Utils.findRequiredViewAsType(source, R.id.iv_start_bg, "field 'iv_start_bg'", ImageView.class);
    target.iv_start_view = Utils.findRequiredViewAsType(source, R.id.iv_start_view, "field 'iv_start_view'", ImageView.class);
    target.layout_start_timing = Utils.findRequiredView(source, R.id.layout_start_timing, "field 'layout_start_timing'");
    target.divider_start_timing = Utils.findRequiredView(source, R.id.divider_start_timing, "field 'divider_start_timing'");
    target.tv_start_timing = Utils.findRequiredViewAsType(source, R.id.tv_start_timing, "field 'tv_start_timing'", TextView.class);
  }

  @Override
  public void unbind() {
    StartActivityJZ2 target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_start_bg = null;
    target.iv_start_view = null;
    target.layout_start_timing = null;
    target.divider_start_timing = null;
    target.tv_start_timing = null;
  }
}
