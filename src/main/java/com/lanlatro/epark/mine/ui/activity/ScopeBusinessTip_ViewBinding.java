/*
 * Makes both the scope-business tip screen's phone text and the row around it send taps to the
 * activity's onClick, and also exposes the text view as txScopePhone. unbind removes both
 * listeners and clears the field, and it throws if called a second time.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ScopeBusinessTip_ViewBinding implements Unbinder {
  private ScopeBusinessTip target;

  private View view2131297107;

  private View view2131296854;

  public ScopeBusinessTip_ViewBinding(ScopeBusinessTip target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScopeBusinessTip_ViewBinding(final ScopeBusinessTip target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_scope_phone, "field 'txScopePhone' and method 'onClick'");
    // castView reuses the view found above and checks that it is a TextView, so one lookup serves
    // both the field and the click binding.
    target.txScopePhone = Utils.castView(view, R.id.tx_scope_phone, "field 'txScopePhone'", TextView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row is bound only for clicks; the activity's onClick has to tell it apart from the text
    // by view id.
    view = Utils.findRequiredView(source, R.id.ll_scope_phone, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScopeBusinessTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txScopePhone = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
