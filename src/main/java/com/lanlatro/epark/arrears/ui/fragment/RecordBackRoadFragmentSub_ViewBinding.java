/*
 * Extends the parent fragment's binding: the super constructor binds the inherited fields first,
 * then tx_back_total is bound to txBackTotal. unbind clears its own field before calling
 * super.unbind.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment_ViewBinding;

public class RecordBackRoadFragmentSub_ViewBinding extends RecordBackRoadFragment_ViewBinding {
  private RecordBackRoadFragmentSub target;

  @UiThread
  public RecordBackRoadFragmentSub_ViewBinding(RecordBackRoadFragmentSub target, View source) {
    super(target, source);

    this.target = target;

    target.txBackTotal = Utils.findRequiredViewAsType(source, R.id.tx_back_total, "field 'txBackTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordBackRoadFragmentSub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before super.unbind makes a repeated call throw here, before the parent's
    // bindings are touched again.
    this.target = null;

    target.txBackTotal = null;

    super.unbind();
  }
}
