/*
 * Generated binding that connects a PayResultCountDownActivity to its layout. The constructor
 * looks up two required views and stores them in the activity's fields. It also attaches one
 * debounced click listener to each of three buttons, and every listener forwards to the activity's
 * onClick. The clicked views are kept in fields so that unbind can detach their listeners, null
 * the activity's view fields and drop the target. A second unbind call throws.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.PayResultView;
import com.youth.banner.Banner;

public class PayResultCountDownActivity_ViewBinding implements Unbinder {
  private PayResultCountDownActivity target;

  /**
   * Kept only so unbind can remove the back button's listener and release the view.
   */
  private View view2131230836;

  private View view2131230919;

  private View view2131230927;

  public PayResultCountDownActivity_ViewBinding(PayResultCountDownActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultCountDownActivity_ViewBinding(PayResultCountDownActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the requested type; the quoted field name
    // only goes into that error message.
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_state_data, "field 'payView'", PayResultView.class);
    target.adimage = Utils.findRequiredViewAsType(source, R.id.adimage, "field 'adimage'", Banner.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131230836 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed, so a double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_empty_submit, "method 'onClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_resutl_submit, "method 'onClick'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultCountDownActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payView = null;
    target.adimage = null;

    // Listeners are cleared before the references are dropped, so the button no longer holds the
    // anonymous listener and, through it, the activity.
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
  }
}
