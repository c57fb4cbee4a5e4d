/*
 * Looks up the card details screen's views and stores them in the activity's fields, and sends
 * taps on its one button to the activity's onClick. Construction does all binding in one pass, and
 * a missing id fails there with an exception naming the field. unbind() undoes both the field
 * assignments and the listener, and may be called only once per binding.
 */
package com.lanlatro.epark.card.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets this to null, and that null is how a repeated unbind() is
   * detected.
   */
  private CardDetailsActivity target;

  /**
   * Kept here so unbind() can still remove the listener after the activity's own txButton field
   * has been nulled.
   */
  private View txButtonView;

  public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
    // The decor view is the root of the whole window, so lookups search the layout installed by
    // setContentView, which must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message, so a missing id or wrong view type
    // reports which field failed.
    target.txName = Utils.findRequiredViewAsType(source, R.id.card_details_name, "field 'txName'", TextView.class);
    target.txPlate = Utils.findRequiredViewAsType(source, R.id.card_details_plate, "field 'txPlate'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.card_details_phone, "field 'txPhone'", TextView.class);
    target.txIDCard = Utils.findRequiredViewAsType(source, R.id.card_details_idcard, "field 'txIDCard'", TextView.class);
    target.txSection = Utils.findRequiredViewAsType(source, R.id.card_details_section, "field 'txSection'", TextView.class);
    target.txType = Utils.findRequiredViewAsType(source, R.id.card_details_type, "field 'txType'", TextView.class);
    target.txStartTime = Utils.findRequiredViewAsType(source, R.id.card_details_start_time, "field 'txStartTime'", TextView.class);
    target.txEndTime = Utils.findRequiredViewAsType(source, R.id.card_details_end_time, "field 'txEndTime'", TextView.class);
    target.txAmount = Utils.findRequiredViewAsType(source, R.id.card_details_amount, "field 'txAmount'", TextView.class);
    // Bound as a plain View with no type check, unlike the text fields around it.
    target.layoutAmount = Utils.findRequiredView(source, R.id.card_details_amount_layout, "field 'layoutAmount'");
    target.txTips = Utils.findRequiredViewAsType(source, R.id.card_details_tips, "field 'txTips'", TextView.class);
    // Looked up once as a View, then cast for the field, so the same instance serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.card_apply_ok, "field 'txButton' and method 'onClick'");
    target.txButton = Utils.castView(view, R.id.card_apply_ok, "field 'txButton'", TextView.class);
    txButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailsActivity target = this.target;
    // A second call throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txName = null;
    target.txPlate = null;
    target.txPhone = null;
    target.txIDCard = null;
    target.txSection = null;
    target.txType = null;
    target.txStartTime = null;
    target.txEndTime = null;
    target.txAmount = null;
    target.layoutAmount = null;
    target.txTips = null;
    target.txButton = null;

    // The anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable.
    txButtonView.setOnClickListener(null);
    txButtonView = null;
  }
}
