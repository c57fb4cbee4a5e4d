/*
 * Binds LogoffActivity to its layout with Butter Knife. The constructor puts the tips and
 * conditions text views into the activity's fields and routes debounced taps on the exit and ok
 * views to the activity's onClick. unbind clears the fields and both listeners. The one-argument
 * constructor searches the decor view, so it must run after setContentView.
 */
package com.lanlatro.epark.logoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  private LogoffActivity target;

  /**
   * Kept only so that unbind can remove the listeners.
   */
  private View logoffExitView;
  private View logoffOkView;

  public LogoffActivity_ViewBinding(LogoffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when an id is missing or has the wrong type.
    target.txTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'txTips'", TextView.class);
    target.txConditions = Utils.findRequiredViewAsType(source, R.id.logoff_conditions, "field 'txConditions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoff_exit, "method 'onClick'");
    logoffExitView = view;
    // Debounced: taps are dropped until the main thread re-enables clicks, so one tap yields one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff_ok, "method 'onClick'");
    logoffOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LogoffActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTips = null;
    target.txConditions = null;

    // Dropping the listeners frees their capture of the activity.
    logoffExitView.setOnClickListener(null);
    logoffExitView = null;
    logoffOkView.setOnClickListener(null);
    logoffOkView = null;
  }
}
