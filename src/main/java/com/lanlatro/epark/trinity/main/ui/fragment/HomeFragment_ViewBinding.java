/*
 * Binds the home screen's views from a supplied root view into fields of a HomeFragment, and
 * routes clicks on share, scan and location to its onClickEvent. The constructor does all lookups
 * at once, and unbind reverses them a single time by nulling the fragment's fields and detaching
 * the three listeners.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.szchmtech.erefreshlib.library.PullToRefreshScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can detach the listeners, since each anonymous listener captures target and
   * would keep the fragment reachable from the view.
   */
  private View viewSource;
  private View viewSource2;
  private View viewSource3;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming this description if the id is absent
    // from source, so a layout missing any view fails at bind time rather than as a null field
    // later.
    target.mTitle = Utils.findRequiredView(source, R.id.home_title, "field 'mTitle'");
    viewSource = Utils.findRequiredView(source, R.id.home_share, "field 'mShare' and method 'onClickEvent'");
    target.mShare = viewSource ;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });

    viewSource2 = Utils.findRequiredView(source, R.id.home_scan, "field 'mScan' and method 'onClickEvent'");
    target.mScan = viewSource2 ;
    viewSource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });

    viewSource3 = Utils.findRequiredView(source, R.id.home_location, "field 'mLocation' and method 'onClickEvent'");
    // Same view as viewSource3, cast to TextView; castView fails with the description if the
    // layout's view is another type.
    target.mLocation = Utils.castView(viewSource3  ,R.id.home_location, "field 'mLocation'", TextView.class);
    viewSource3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'mScrollView'", PullToRefreshScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.home_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling this.target first makes a second unbind call throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mShare = null;
    target.mScan = null;
    target.mLocation = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
