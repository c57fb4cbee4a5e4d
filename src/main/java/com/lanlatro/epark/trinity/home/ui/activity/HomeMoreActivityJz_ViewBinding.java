/*
 * Connects HomeMoreActivityJz's placeholder, banner, indicator and recycler fields to its layout
 * and wires the back button to the activity's onClick. Every lookup uses a Utils.findRequiredView
 * variant, so a missing id fails when binding. The back button gets a DebouncingOnClickListener,
 * which drops a click arriving right after another. backBtnView is kept so unbind can detach that
 * listener later. unbind works once, nulling the target and fields, and throws
 * IllegalStateException on a second call.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.ViewIndicator;
import com.youth.banner.Banner;

public class HomeMoreActivityJz_ViewBinding implements Unbinder {
  private HomeMoreActivityJz target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View backBtnView;

  public HomeMoreActivityJz_ViewBinding(HomeMoreActivityJz target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreActivityJz_ViewBinding(final HomeMoreActivityJz target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredView(source, R.id.item_home_image, "field 'mImage'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_home_banner, "field 'mBanner'", Banner.class);
    target.mViewIndicator = Utils.findRequiredViewAsType(source, R.id.item_home_indicator, "field 'mViewIndicator'", ViewIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_more_shortcut_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMoreActivityJz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mBanner = null;
    target.mViewIndicator = null;
    target.mRecyclerView = null;

    // Detaching the listener stops a later click from reaching an activity whose fields have been
    // cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
