/*
 * Binds BindPlatesActivitySub's header views, the blue/yellow/green tab views and their
 * indicators, the mask and camera controls, and the car-number input to the activity's fields, and
 * routes seven clickable views to its single onViewClicked(View) handler. The constructor looks up
 * each view by resource id under a root view and writes it straight into the activity's fields, so
 * those fields cannot be private. unbind reverses this: it nulls every field it set, then detaches
 * the seven listeners through the View references kept here. An instance works once: a second
 * unbind throws, and reattaching needs a new binding.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;
import com.lanlatro.epark.trinity.widget.TextFiltrationView;
import com.lanlatro.epark.view.GroupCarNumView;

/**
 * Implements ButterKnife's Unbinder so the activity can release all of these views with one
 * unbind() call.
 */
public final class BindPlatesActivitySub_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeated call.
   */
  private BindPlatesActivitySub target;

  /**
   * These seven fields hold the clickable views apart from the target's own fields, because unbind
   * nulls the target's fields first and still needs these references to remove the listeners
   * afterwards.
   */
  private View bluecarView;

  private View yellowcarView;

  private View cargreenView;

  private View imageViewView;

  private View tocameraView;

  private View topicView;

  private View closeView;

  /**
   * Searches the activity's window decor view, so it works only once the content layout is
   * attached; a required id that is absent makes the lookup throw IllegalStateException naming the
   * field.
   */
  public BindPlatesActivitySub_ViewBinding(BindPlatesActivitySub target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first absent or wrongly typed view aborts construction.
   * The target is then left partly bound, and the later views get no listeners. The quoted
   * description strings appear only in those error messages.
   */
  public BindPlatesActivitySub_ViewBinding(final BindPlatesActivitySub target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType requires the id to exist and casts it to the given class; for
    // example, back_btn must be an ImageFiltrationView or the call throws IllegalStateException.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageFiltrationView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageFiltrationView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.containerview = Utils.findRequiredViewAsType(source, R.id.containerview, "field 'containerview'", RelativeLayout.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menu_btn, "field 'menuBtn'", ImageFiltrationView.class);
    target.headRightShareBlack = Utils.findRequiredViewAsType(source, R.id.head_right_share_black, "field 'headRightShareBlack'", ImageFiltrationView.class);
    target.headRightBtn = Utils.findRequiredViewAsType(source, R.id.head_right_btn, "field 'headRightBtn'", ImageFiltrationView.class);
    target.headRightAdd = Utils.findRequiredViewAsType(source, R.id.head_right_add, "field 'headRightAdd'", ImageView.class);
    target.headRightSearch = Utils.findRequiredViewAsType(source, R.id.head_right_search, "field 'headRightSearch'", ImageView.class);
    target.headRightScreen = Utils.findRequiredViewAsType(source, R.id.head_right_screen, "field 'headRightScreen'", ImageFiltrationView.class);
    target.headLeftTv = Utils.findRequiredViewAsType(source, R.id.head_left_tv, "field 'headLeftTv'", TextView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.headRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'headRightText'", TextFiltrationView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // A view with a click handler is fetched untyped first, so that same View object can be kept
    // for unbinding; it is then cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.bluecar, "field 'bluecar' and method 'onViewClicked'");
    target.bluecar = Utils.castView(view, R.id.bluecar, "field 'bluecar'", TextView.class);
    bluecarView = view;
    // DebouncingOnClickListener drops clicks on any debounced view that arrive before its posted
    // re-enable has run on the main thread. Each click passes the clicked view, so onViewClicked
    // must tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Indicator views get no listener and stay plain View because no type is requested.
    target.indicatorblue = Utils.findRequiredView(source, R.id.indicatorblue, "field 'indicatorblue'");
    view = Utils.findRequiredView(source, R.id.yellowcar, "field 'yellowcar' and method 'onViewClicked'");
    target.yellowcar = Utils.castView(view, R.id.yellowcar, "field 'yellowcar'", TextView.class);
    yellowcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicatoryellow = Utils.findRequiredView(source, R.id.indicatoryellow, "field 'indicatoryellow'");
    view = Utils.findRequiredView(source, R.id.cargreen, "field 'cargreen' and method 'onViewClicked'");
    target.cargreen = Utils.castView(view, R.id.cargreen, "field 'cargreen'", TextView.class);
    cargreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indicatorgreen = Utils.findRequiredView(source, R.id.indicatorgreen, "field 'indicatorgreen'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.bluelayout = Utils.findRequiredViewAsType(source, R.id.bluelayout, "field 'bluelayout'", LinearLayout.class);
    target.yellowlayout = Utils.findRequiredViewAsType(source, R.id.yellowlayout, "field 'yellowlayout'", LinearLayout.class);
    target.greenlayout = Utils.findRequiredViewAsType(source, R.id.greenlayout, "field 'greenlayout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    // The resource id is imageview but the field is imageView1, so a failure here names
    // 'imageView1'.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageView1' and method 'onViewClicked'");
    target.imageView1 = Utils.castView(view, R.id.imageview, "field 'imageView1'", ImageView.class);
    imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tocamera, "field 'tocamera' and method 'onViewClicked'");
    // tocamera, topic and close are plain View fields on the target, so no cast step is needed.
    target.tocamera = view;
    tocameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'onViewClicked'");
    target.topic = view;
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The car-number group and submit button are bound without any click handling from this
    // binding.
    target.mLayoutBindPlates = Utils.findRequiredView(source, R.id.bind_car_add_view, "field 'mLayoutBindPlates'");
    target.mGroupCarNumView = Utils.findRequiredViewAsType(source, R.id.group_car_num, "field 'mGroupCarNumView'", GroupCarNumView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_add_car, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BindPlatesActivitySub target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes the check above fire on any later call.
    this.target = null;

    target.backBtn = null;
    target.closeBtn = null;
    target.headTitle = null;
    target.rightBtn = null;
    target.containerview = null;
    target.menuBtn = null;
    target.headRightShareBlack = null;
    target.headRightBtn = null;
    target.headRightAdd = null;
    target.headRightSearch = null;
    target.headRightScreen = null;
    target.headLeftTv = null;
    target.headRightTv = null;
    target.headRightText = null;
    target.llTitle = null;
    target.bluecar = null;
    target.indicatorblue = null;
    target.yellowcar = null;
    target.indicatoryellow = null;
    target.cargreen = null;
    target.indicatorgreen = null;
    target.rootView = null;
    target.bluelayout = null;
    target.yellowlayout = null;
    target.greenlayout = null;
    target.text1 = null;
    target.text2 = null;
    target.mask = null;
    target.imageView1 = null;
    target.tocamera = null;
    target.topic = null;
    target.close = null;
    target.mLayoutBindPlates = null;
    target.mGroupCarNumView = null;
    target.btnSubmit = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable; the View field is then nulled as well.
    bluecarView.setOnClickListener(null);
    bluecarView = null;
    yellowcarView.setOnClickListener(null);
    yellowcarView = null;
    cargreenView.setOnClickListener(null);
    cargreenView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    tocameraView.setOnClickListener(null);
    tocameraView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
