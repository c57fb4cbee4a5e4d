/*
 * Adds a share-button binding on top of the web-view bindings its parent sets up, sending taps on
 * the header share icon to onShareClick. The parent constructor binds first against the same
 * source. unbind removes this class's listener and then lets the parent release its own bindings.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ShareWebActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private ShareWebActivity target;

  private View view2131296527;

  public ShareWebActivity_ViewBinding(ShareWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareWebActivity_ViewBinding(final ShareWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_right_share_black, "method 'onShareClick'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target here is this class's own copy; a second call throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296527.setOnClickListener(null);
    view2131296527 = null;

    super.unbind();
  }
}
