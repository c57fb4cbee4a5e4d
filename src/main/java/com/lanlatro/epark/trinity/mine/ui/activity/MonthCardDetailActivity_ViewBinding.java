/*
 * Binds MonthCardDetailActivity's title and card-detail text views plus the month-card button,
 * which is both stored as mBtn and wired so clicks reach onViewClick. unbind may run once; it
 * nulls the seven fields and detaches the button's listener.
 */
package com.lanlatro.epark.trinity.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class MonthCardDetailActivity_ViewBinding implements Unbinder {
  private MonthCardDetailActivity target;

  private View viewSource;

  public MonthCardDetailActivity_ViewBinding(MonthCardDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MonthCardDetailActivity_ViewBinding(final MonthCardDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts, throwing with the quoted description if the
    // view is missing or not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mTitle'", TextView.class);
    target.mTextUnitPrice = Utils.findRequiredViewAsType(source, R.id.card_detail_unit_price, "field 'mTextUnitPrice'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.card_detail_count, "field 'mTextCount'", TextView.class);
    target.mTextTimeStart = Utils.findRequiredViewAsType(source, R.id.card_detail_time_start, "field 'mTextTimeStart'", TextView.class);
    target.mTextTimeEnd = Utils.findRequiredViewAsType(source, R.id.card_detail_time_end, "field 'mTextTimeEnd'", TextView.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.card_detail_amount, "field 'mTextAmount'", TextView.class);
    viewSource = Utils.findRequiredView(source, R.id.btn_month_card, "field 'mBtn' and method 'onViewClick'");
    target.mBtn = Utils.castView(viewSource  ,R.id.btn_month_card, "field 'mBtn'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClick once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MonthCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTextUnitPrice = null;
    target.mTextCount = null;
    target.mTextTimeStart = null;
    target.mTextTimeEnd = null;
    target.mTextAmount = null;
    target.mBtn = null;

    // Removing the listener releases the target reference that the anonymous listener captured.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
