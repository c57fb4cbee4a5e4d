/*
 * Binds HomeMoreActivityYn's four view fields to their layout ids and wires back_btn to
 * target.onClick through a debouncing listener; unbind reverses each of these steps.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.ViewIndicator;
import com.youth.banner.Banner;

public class HomeMoreActivityYn_ViewBinding implements Unbinder {
  private HomeMoreActivityYn target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131230836;

  @UiThread
  public HomeMoreActivityYn_ViewBinding(HomeMoreActivityYn target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreActivityYn_ViewBinding(final HomeMoreActivityYn target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted field name appears in the error
    // message.
    target.mImage = Utils.findRequiredView(source, R.id.item_home_image, "field 'mImage'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_home_banner, "field 'mBanner'", Banner.class);
    target.mViewIndicator = Utils.findRequiredViewAsType(source, R.id.item_home_indicator, "field 'mViewIndicator'", ViewIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_more_shortcut_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreActivityYn target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mBanner = null;
    target.mViewIndicator = null;
    target.mRecyclerView = null;

    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
