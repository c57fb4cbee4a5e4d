/*
 * Binds the views of a FastChargeFragment layout to the fragment's fields and routes clicks on the
 * apply button to its onClickEvent method, and unbind undoes both. The constructor looks up every
 * required view in source, so a missing id or a view of the wrong type fails as soon as the
 * binding is built. unbind works only once, because a second call finds target already null and
 * throws.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;

public class FastChargeFragment_ViewBinding implements Unbinder {
  private FastChargeFragment target;

  /**
   * Holds the apply button view after construction so that unbind can still detach its listener
   * after target's fields are cleared.
   */
  private View view2131230802;

  public FastChargeFragment_ViewBinding(final FastChargeFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sc_fast_charge, "field 'scrollView'", ScrollView.class);
    // The same view backs both a field and the click method, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.apply_charge_btn, "field 'btnParkApply' and method 'onClickEvent'");
    target.btnParkApply = Utils.castView(view, R.id.apply_charge_btn, "field 'btnParkApply'", Button.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.charge_group_edit_text, "field 'groupEdit'", GroupEditTextViewNew.class);
    target.txTimeAllow = Utils.findRequiredViewAsType(source, R.id.tx_charge_time_allow, "field 'txTimeAllow'", TextView.class);
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.charge_cb_light, "field 'cbLight'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FastChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call throw instead of
    // touching the fragment again.
    this.target = null;

    target.scrollView = null;
    target.btnParkApply = null;
    target.groupEdit = null;
    target.txTimeAllow = null;
    target.cbLight = null;

    // The stored view is needed here because target.btnParkApply has already been set to null
    // above.
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
