/*
 * Binds LogoffApplyActivity to its layout with Butter Knife. It fills the activity's fields for
 * the phone text, the code input, the get-code view, the reason input and its length label, the
 * tips layout and text, and the verification view. Taps on the get-code and ok views go to the
 * activity's onClick through debouncing listeners. unbind clears the fields and both listeners and
 * may run only once.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class LogoffApplyActivity_ViewBinding implements Unbinder {
  private LogoffApplyActivity target;

  /**
   * Held only so that unbind can detach their listeners.
   */
  private View logoffSecurityCodeGetView;
  private View logoffOkView;

  public LogoffApplyActivity_ViewBinding(LogoffApplyActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LogoffApplyActivity_ViewBinding(final LogoffApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the type does not match.
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.logoff_user_phone, "field 'txPhone'", TextView.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.logoff_security_code, "field 'etSecurityCode'", EditText.class);
    // A single lookup serves both the txGetCode field and the click listener; castView throws
    // IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.logoff_security_code_get, "field 'txGetCode' and method 'onClick'");
    target.txGetCode = Utils.castView(view, R.id.logoff_security_code_get, "field 'txGetCode'", TextView.class);
    logoffSecurityCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.logoff_reason, "field 'etReason'", EditText.class);
    target.txReasonLength = Utils.findRequiredViewAsType(source, R.id.logoff_reason_length, "field 'txReasonLength'", TextView.class);
    // layoutTips and verification are bound as plain View, so any view type is accepted for them.
    target.layoutTips = Utils.findRequiredView(source, R.id.logoff_tips_layout, "field 'layoutTips'");
    target.txTips = Utils.findRequiredViewAsType(source, R.id.logoff_tips, "field 'txTips'", TextView.class);
    target.verification = Utils.findRequiredView(source, R.id.verification, "field 'verification'");
    view = Utils.findRequiredView(source, R.id.logoff_ok, "method 'onClick'");
    logoffOkView = view;
    // Debounced, so a fast double tap on ok calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LogoffApplyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPhone = null;
    target.etSecurityCode = null;
    target.txGetCode = null;
    target.etReason = null;
    target.txReasonLength = null;
    target.layoutTips = null;
    target.txTips = null;
    target.verification = null;

    // Detaching the listeners drops the anonymous classes' capture of the activity.
    logoffSecurityCodeGetView.setOnClickListener(null);
    logoffSecurityCodeGetView = null;
    logoffOkView.setOnClickListener(null);
    logoffOkView = null;
  }
}
