/*
 * Binds LogoffResultActivity to its layout with Butter Knife: it stores the tips and result text
 * views in the activity's fields and sends debounced taps on the ok view to the activity's
 * onClick. unbind clears those fields and the listener, and a second call throws.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffResultActivity_ViewBinding implements Unbinder {
  private LogoffResultActivity target;

  private View logoffOkView;

  public LogoffResultActivity_ViewBinding(LogoffResultActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LogoffResultActivity_ViewBinding(final LogoffResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a TextView.
    target.mTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'mTips'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoff_ok, "method 'onClick'");
    logoffOkView = view;
    // Debounced, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LogoffResultActivity target = this.target;
    // Stops a second unbind from clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;
    target.result = null;

    // Removes the listener so it no longer holds the activity.
    logoffOkView.setOnClickListener(null);
    logoffOkView = null;
  }
}
