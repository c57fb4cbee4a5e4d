/*
 * Binds the feedback screen's striking text view and sends taps on the complaint and history
 * entries to the activity's single onClick, which must tell them apart by view id. unbind clears
 * the field and both listeners and may run only once.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the listeners; neither of these views is stored on the
   * activity.
   */
  private View view2131297078;

  private View view2131297083;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvStriking = Utils.findRequiredViewAsType(source, R.id.item_mine_striking, "field 'tvStriking'", TextView.class);
    // This entry has no field, but the lookup still throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.feedback_complaint, "method 'onClick'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_history, "method 'onClick'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A null target marks bindings already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStriking = null;

    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
