/*
 * Binds the SendCouponActivity views into its fields and routes clicks on the sendcoupon button
 * and the qrbutton view to the activity's onViewClicked, which receives the clicked view. The
 * clickable views are kept in this object so that unbind() can detach their listeners as well as
 * null the activity's fields. As in the other bindings, construction throws on a missing or
 * wrongly typed view, and unbind() may run only once.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class SendCouponActivity_ViewBinding implements Unbinder {
  private SendCouponActivity target;

  /**
   * Kept only so that unbind() can remove the click listener; the activity's own field is nulled
   * separately.
   */
  private View sendcouponView;

  private View qrbuttonView;

  public SendCouponActivity_ViewBinding(SendCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCouponActivity_ViewBinding(final SendCouponActivity target, View source) {
    this.target = target;

    // Reused for both clickable views; it holds the found view before it is cast or stored.
    View view;
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageFiltrationView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageFiltrationView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.autocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'autocomplete'", EditText.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PullToRefreshRecyclerView.class);
    target.merchantBuyCouponNoData = Utils.findRequiredViewAsType(source, R.id.merchant_buy_coupon_no_data, "field 'merchantBuyCouponNoData'", ListNoDataView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendcoupon, "field 'sendcoupon' and method 'onViewClicked'");
    target.sendcoupon = Utils.castView(view, R.id.sendcoupon, "field 'sendcoupon'", Button.class);
    sendcouponView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the main
    // thread has run, so rapid repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ticketnum1 = Utils.findRequiredViewAsType(source, R.id.ticketnum1, "field 'ticketnum1'", TextView.class);
    target.ticketnums1 = Utils.findRequiredViewAsType(source, R.id.ticketnums1, "field 'ticketnums1'", TextView.class);
    // qrbutton has no field on the activity; only its click is bound, so it is never cast past
    // View.
    view = Utils.findRequiredView(source, R.id.qrbutton, "method 'onViewClicked'");
    qrbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.closeBtn = null;
    target.headTitle = null;
    target.autocomplete = null;
    target.ptr = null;
    target.merchantBuyCouponNoData = null;
    target.reason = null;
    target.sendcoupon = null;
    target.ticketnum1 = null;
    target.ticketnums1 = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    sendcouponView.setOnClickListener(null);
    sendcouponView = null;
    qrbuttonView.setOnClickListener(null);
    qrbuttonView = null;
  }
}
