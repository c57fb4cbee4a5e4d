/*
 * Looks up the views of the card details screen for the PLO variant and stores them in the
 * activity's fields, routing taps on its single button to onClick. It mirrors the other card
 * details binding and adds a park name field. It reuses the plo_card_park_name and plo_card_ok ids
 * from the application form, which is valid because each binding searches only its own window.
 * Lookups all happen in the constructor, and unbind() reverses them exactly once.
 */
package com.lanlatro.epark.card.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class PloCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second call sees the null and throws.
   */
  private PloCardDetailsActivity target;

  /**
   * Holds the button separately so its listener can be removed after the activity's field is
   * cleared.
   */
  private View txButtonView;

  public PloCardDetailsActivity_ViewBinding(PloCardDetailsActivity target) {
    // Searches from the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PloCardDetailsActivity_ViewBinding(final PloCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted text names the failing
    // field in the error.
    target.txParkName = Utils.findRequiredViewAsType(source, R.id.plo_card_park_name, "field 'txParkName'", TextView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.plo_card_details_name, "field 'txName'", TextView.class);
    target.txPlate = Utils.findRequiredViewAsType(source, R.id.plo_card_details_plate, "field 'txPlate'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.plo_card_details_phone, "field 'txPhone'", TextView.class);
    target.txIDCard = Utils.findRequiredViewAsType(source, R.id.plo_card_details_idcard, "field 'txIDCard'", TextView.class);
    target.txType = Utils.findRequiredViewAsType(source, R.id.plo_card_details_type, "field 'txType'", TextView.class);
    target.txStartTime = Utils.findRequiredViewAsType(source, R.id.plo_card_details_start_time, "field 'txStartTime'", TextView.class);
    target.txEndTime = Utils.findRequiredViewAsType(source, R.id.plo_card_details_end_time, "field 'txEndTime'", TextView.class);
    target.txAmount = Utils.findRequiredViewAsType(source, R.id.plo_card_details_amount, "field 'txAmount'", TextView.class);
    // Bound as a plain View without a type check, unlike the surrounding text fields.
    target.layoutAmount = Utils.findRequiredView(source, R.id.plo_card_details_amount_layout, "field 'layoutAmount'");
    target.txTips = Utils.findRequiredViewAsType(source, R.id.plo_card_details_tips, "field 'txTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plo_card_ok, "field 'txButton' and method 'onClick'");
    // Casts the already-found view rather than looking it up twice, so one instance serves both
    // the field and the listener.
    target.txButton = Utils.castView(view, R.id.plo_card_ok, "field 'txButton'", TextView.class);
    txButtonView = view;
    // Debounced so that rapid repeat taps on the button trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PloCardDetailsActivity target = this.target;
    // Rejects a repeated unbind() before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txParkName = null;
    target.txName = null;
    target.txPlate = null;
    target.txPhone = null;
    target.txIDCard = null;
    target.txType = null;
    target.txStartTime = null;
    target.txEndTime = null;
    target.txAmount = null;
    target.layoutAmount = null;
    target.txTips = null;
    target.txButton = null;

    // The listener captures the activity; removing it means the view no longer keeps the activity
    // reachable.
    txButtonView.setOnClickListener(null);
    txButtonView = null;
  }
}
