/*
 * Looks up the back-pay list view and its empty text in the fragment's inflated view and clears
 * both fields on unbind.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * Binds the record list and its empty text.
 */
public class RecordBackRoadFragment_ViewBinding implements Unbinder {
  private RecordBackRoadFragment target;

  /**
   * Runs on the main thread with the fragment's root view as source; a missing id or wrong type
   * throws at once.
   */
  @UiThread
  public RecordBackRoadFragment_ViewBinding(RecordBackRoadFragment target, View source) {
    this.target = target;

    target.lvBackRecord = Utils.findRequiredViewAsType(source, R.id.lv_back_record, "field 'lvBackRecord'", ListView.class);
    target.txBackEmpty = Utils.findRequiredViewAsType(source, R.id.tx_back_empty, "field 'txBackEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordBackRoadFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBackRecord = null;
    target.txBackEmpty = null;
  }
}
