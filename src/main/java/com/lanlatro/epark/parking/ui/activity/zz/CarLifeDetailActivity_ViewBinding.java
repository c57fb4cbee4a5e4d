/*
 * Connects CarLifeDetailActivity's view fields to the views in its layout, and wires the
 * navigation and phone texts to the activity's onViewClick. The constructor looks up each id under
 * a root view, casts it to the expected type and assigns it to the target's field. unbind must be
 * called only once afterwards; it clears those fields and removes the click listeners. A missing
 * id or a wrong view type makes ButterKnife's Utils throw during construction, and the quoted
 * field text appears in the message.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.youth.banner.Banner;

public class CarLifeDetailActivity_ViewBinding implements Unbinder {
  private CarLifeDetailActivity target;

  private View txStartNavView;
  private View txCarLifeTelView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public CarLifeDetailActivity_ViewBinding(CarLifeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarLifeDetailActivity_ViewBinding(final CarLifeDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.car_life_banner, "field 'banner'", Banner.class);
    target.rl_head_image = Utils.findRequiredView(source, R.id.rl_head_image, "field 'rl_head_image'");
    target.iv_benth_pic = Utils.findRequiredViewAsType(source, R.id.iv_benth_pic, "field 'iv_benth_pic'", ImageView.class);
    target.txStoreName = Utils.findRequiredViewAsType(source, R.id.tx_store_name, "field 'txStoreName'", TextView.class);
    target.llDetail = Utils.findRequiredView(source, R.id.ll_car_life_detail, "field 'llDetail'");
    target.txStoreLoc = Utils.findRequiredViewAsType(source, R.id.tx_store_loc, "field 'txStoreLoc'", TextView.class);
    // The same view fills txStartNav and receives the click listener. It is also kept in
    // txStartNavView so unbind can remove the listener later.
    View view = Utils.findRequiredView(source, R.id.tx_start_nav, "field 'txStartNav' and method 'onViewClick'");
    target.txStartNav = Utils.castView(view, R.id.tx_start_nav, "field 'txStartNav'", TextView.class);
    txStartNavView = view;
    // After one debounced click, further clicks on any debounced view are dropped until the main
    // thread re-enables them, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
    // The local variable is reused for the phone text, which follows the same pattern as
    // txStartNav.
    view = Utils.findRequiredView(source, R.id.tx_car_life_tel, "field 'txCarLifeTel' and method 'onViewClick'");
    target.txCarLifeTel = Utils.castView(view, R.id.tx_car_life_tel, "field 'txCarLifeTel'", TextView.class);
    txCarLifeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.txCarLifeContent = Utils.findRequiredViewAsType(source, R.id.tx_car_life_content, "field 'txCarLifeContent'", TextView.class);
    target.backBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CarLifeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rl_head_image = null;
    target.iv_benth_pic = null;
    target.txStoreName = null;
    target.llDetail = null;
    target.txStoreLoc = null;
    target.txStartNav = null;
    target.txTime = null;
    target.txCarLifeTel = null;
    target.txCarLifeContent = null;
    target.backBtn = null;
    target.headTitle = null;

    txStartNavView.setOnClickListener(null);
    txStartNavView = null;
    txCarLifeTelView.setOnClickListener(null);
    txCarLifeTelView = null;
  }
}
