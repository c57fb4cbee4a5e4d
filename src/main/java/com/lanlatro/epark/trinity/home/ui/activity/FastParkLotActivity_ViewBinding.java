/*
 * Wires FastParkLotActivity to its parking-lot layout: the search box, loading bar and close view,
 * the nested scroll layout with its top and bottom pagers and indicator, the balance notice, the
 * empty-state view and the pull-to-refresh list. Five views (bottom back button, down arrow, up
 * arrow, back button and location button) send clicks to the single onClickEvent method, which has
 * to branch on the clicked view's id. Each clickable view is also held in a private field here so
 * unbind can remove its listener after the activity's fields are set to null.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.NestedScrollLayout;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class FastParkLotActivity_ViewBinding implements Unbinder {
  private FastParkLotActivity target;

  /**
   * Held only for unbind; backBtnView and parkLotLocationView have no matching activity field, so
   * these are the only references kept to those two views.
   */
  private View mBackBtnBottomView;
  private View mBtnDownArrowView;
  private View mBtnUpArrowView;
  private View backBtnView;
  private View parkLotLocationView;

  /**
   * Searches from the decor view, so setContentView must have run before this constructor is
   * called.
   */
  public FastParkLotActivity_ViewBinding(FastParkLotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastParkLotActivity_ViewBinding(final FastParkLotActivity target, View source) {
    this.target = target;

    View view;
    // Fields found with findRequiredView stay plain View; the AsType lookups also cast and fail if
    // the layout element has another class. A missing id throws, and the quoted text names the
    // field in the error.
    target.mRootView = Utils.findRequiredView(source, R.id.park_lot_root_view, "field 'mRootView'");
    target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    view = Utils.findRequiredView(source, R.id.back_btn_bottom, "field 'mBackBtnBottom' and method 'onClickEvent'");
    target.mBackBtnBottom = view;
    mBackBtnBottomView = view;
    // Each of the five clickable views gets the same debouncing wrapper around onClickEvent, so a
    // second tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.park_lot_search, "field 'mSearchEt'", EditText.class);
    target.mSearchPb = Utils.findRequiredViewAsType(source, R.id.park_lot_search_loading, "field 'mSearchPb'", ProgressBar.class);
    target.mSearchClose = Utils.findRequiredView(source, R.id.park_lot_search_close, "field 'mSearchClose'");
    target.mNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.park_lot_nested_layout, "field 'mNestedScrollLayout'", NestedScrollLayout.class);
    target.mLayoutTop = Utils.findRequiredView(source, R.id.park_lot_head_layout, "field 'mLayoutTop'");
    view = Utils.findRequiredView(source, R.id.park_lot_pager_down_arraw, "field 'mBtnDownArrow' and method 'onClickEvent'");
    target.mBtnDownArrow = view;
    mBtnDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // Both pagers use FollowViewPager; the indicator bound below uses the id of the top pager's
    // indicator.
    target.mTopPager = Utils.findRequiredViewAsType(source, R.id.park_list_pager_top, "field 'mTopPager'", FollowViewPager.class);
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.park_lot_bottom_layout, "field 'mLayoutBottom'");
    target.mBottomPager = Utils.findRequiredViewAsType(source, R.id.park_list_pager_bottom, "field 'mBottomPager'", FollowViewPager.class);
    view = Utils.findRequiredView(source, R.id.park_lot_pager_up_arrow, "field 'mBtnUpArrow' and method 'onClickEvent'");
    target.mBtnUpArrow = view;
    mBtnUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // The balance notice is bound as a layout, a text view and an icon; only the text needs the
    // TextView type.
    target.mBalanceEnoughLayout = Utils.findRequiredView(source, R.id.parking_balance_enough_layout, "field 'mBalanceEnoughLayout'");
    target.mBalanceEnoughTv = Utils.findRequiredViewAsType(source, R.id.parking_balance_enough_tv, "field 'mBalanceEnoughTv'", TextView.class);
    target.mBalanceEnoughIv = Utils.findRequiredView(source, R.id.parking_balance_enough_iv, "field 'mBalanceEnoughIv'");
    target.mNoneData = Utils.findRequiredViewAsType(source, R.id.park_lot_none_data, "field 'mNoneData'", ListNoDataView.class);
    target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.park_list_recycler_view, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.park_list_pager_indicator_top, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    // Bound for its click only; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickEvent'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.park_lot_location, "method 'onClickEvent'");
    parkLotLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  /**
   * The target reference is dropped first so a repeated call throws, then the activity's fields
   * are cleared, then the listeners are detached so the views stop holding the activity through
   * their click callbacks.
   */
  @Override
  public void unbind() {
    FastParkLotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitle = null;
    target.mBackBtnBottom = null;
    target.mSearchEt = null;
    target.mSearchPb = null;
    target.mSearchClose = null;
    target.mNestedScrollLayout = null;
    target.mLayoutTop = null;
    target.mBtnDownArrow = null;
    target.mTopPager = null;
    target.mLayoutBottom = null;
    target.mBottomPager = null;
    target.mBtnUpArrow = null;
    target.mBalanceEnoughLayout = null;
    target.mBalanceEnoughTv = null;
    target.mBalanceEnoughIv = null;
    target.mNoneData = null;
    target.mPullToRefreshRecyclerView = null;
    target.mViewPagerIndicator = null;

    mBackBtnBottomView.setOnClickListener(null);
    mBackBtnBottomView = null;
    mBtnDownArrowView.setOnClickListener(null);
    mBtnDownArrowView = null;
    mBtnUpArrowView.setOnClickListener(null);
    mBtnUpArrowView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    parkLotLocationView.setOnClickListener(null);
    parkLotLocationView = null;
  }
}
