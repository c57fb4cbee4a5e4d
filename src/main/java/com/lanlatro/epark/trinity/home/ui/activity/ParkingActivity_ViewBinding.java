/*
 * Looks up ParkingActivity's views in the layout, stores them in its fields, hooks the back button
 * to onClickEvent, and undoes all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as the search root and passes it to the two-argument constructor. That
 * constructor finds each required view by resource id and casts it where a concrete type is
 * needed. The back button view is also kept in view2131230836 so unbind can detach its listener.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;

public class ParkingActivity_ViewBinding implements Unbinder {
  private ParkingActivity target;

  /**
   * Holds the back button view after the activity fields are cleared, so unbind can still remove
   * its click listener.
   */
  private View view2131230836;

  @UiThread
  public ParkingActivity_ViewBinding(ParkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingActivity_ViewBinding(final ParkingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing back_btn view fails the
    // bind with a message pointing at both bindings.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBtn' and method 'onClickEvent'");
    target.mBtn = Utils.castView(view, R.id.back_btn, "field 'mBtn'", ImageView.class);
    view2131230836 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.parking_nested_layout, "field 'mNestedScrollLayout'", LinearLayout.class);
    // These views are bound as plain View with no type check, unlike the findRequiredViewAsType
    // lookups that cast to a concrete class.
    target.mTopLayout = Utils.findRequiredView(source, R.id.nested_top_layout, "field 'mTopLayout'");
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mBalanceEnoughLayout = Utils.findRequiredView(source, R.id.parking_balance_enough_layout, "field 'mBalanceEnoughLayout'");
    target.mBalanceEnoughTv = Utils.findRequiredViewAsType(source, R.id.parking_balance_enough_tv, "field 'mBalanceEnoughTv'", TextView.class);
    target.mBalanceEnoughIv = Utils.findRequiredView(source, R.id.parking_balance_enough_iv, "field 'mBalanceEnoughIv'");
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.parking_pager_indicator_top, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.mTopPager = Utils.findRequiredViewAsType(source, R.id.parking_pager_top, "field 'mTopPager'", FollowViewPager.class);
    target.mBottomPager = Utils.findRequiredViewAsType(source, R.id.parking_pager_bottom, "field 'mBottomPager'", FollowViewPager.class);
  }

  @Override
  public void unbind() {
    ParkingActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of silently clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
    target.mNestedScrollLayout = null;
    target.mTopLayout = null;
    target.mTopView = null;
    target.mBalanceEnoughLayout = null;
    target.mBalanceEnoughTv = null;
    target.mBalanceEnoughIv = null;
    target.mViewPagerIndicator = null;
    target.mTopPager = null;
    target.mBottomPager = null;

    // Detaching the listener drops the anonymous class that captures the activity, so the button
    // no longer holds a reference to it.
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
