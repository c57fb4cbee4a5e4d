/*
 * ButterKnife view binding for the arrears details subclass: the parent binding runs first, then
 * this class fills the subclass's view fields from the layout and sends debounced clicks on the
 * coupon row to onClickSub. unbind reverses this in order, and the parent's bindings are cleared
 * last.
 */
package com.lanlatro.epark.arrears.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew_ViewBinding;

public class BackPayDetailsActivitySub_ViewBinding extends BackPayDetailsActivityNew_ViewBinding {
  private BackPayDetailsActivitySub target;

  private View backdeCouponPriceLayout;

  @UiThread
  public BackPayDetailsActivitySub_ViewBinding(BackPayDetailsActivitySub target) {
    // Binds against the activity's decor view, so the views must already be set by the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPayDetailsActivitySub_ViewBinding(final BackPayDetailsActivitySub target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of the wrong type; the quoted field
    // name appears in that failure.
    target.txCouponprice = Utils.findRequiredViewAsType(source, R.id.backde_coupon_price, "field 'txCouponprice'", TextView.class);
    target.txActualpay = Utils.findRequiredViewAsType(source, R.id.backde_actualpay, "field 'txActualpay'", TextView.class);
    target.carnum = Utils.findRequiredViewAsType(source, R.id.carnum, "field 'carnum'", TextView.class);
    target.carcolor = Utils.findRequiredViewAsType(source, R.id.carcolor, "field 'carcolor'", TextView.class);
    target.totalmpney = Utils.findRequiredViewAsType(source, R.id.totalmpney, "field 'totalmpney'", TextView.class);
    target.zhinajin = Utils.findRequiredViewAsType(source, R.id.zhinajin, "field 'zhinajin'", TextView.class);
    target.backdeprice = Utils.findRequiredViewAsType(source, R.id.backde_price, "field 'backdeprice'", TextView.class);
    target.zhinajin_layout = Utils.findRequiredView(source, R.id.zhinajin_layout, "field 'zhinajin_layout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_picture_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backde_coupon_price_layout, "method 'onClickSub'");
    backdeCouponPriceLayout = view;
    // The debouncing listener drops rapid repeat taps, so quick double taps do not open the coupon
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackPayDetailsActivitySub target = this.target;
    // A second unbind fails because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txCouponprice = null;
    target.txActualpay = null;
    target.carnum = null;
    target.carcolor = null;
    target.totalmpney = null;
    target.zhinajin = null;
    target.backdeprice = null;
    target.zhinajin_layout = null;
    target.mRecyclerView = null;

    // The listener is removed so that the view no longer holds a reference back to the activity.
    backdeCouponPriceLayout.setOnClickListener(null);
    backdeCouponPriceLayout = null;

    super.unbind();
  }
}
