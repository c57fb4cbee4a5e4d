/*
 * Binds the InvoiceDetail screen's list and two text views from the layout into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class InvoiceDetail_ViewBinding implements Unbinder {
  private InvoiceDetail target;

  public InvoiceDetail_ViewBinding(InvoiceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetail_ViewBinding(InvoiceDetail target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.totalpricetext = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalpricetext'", TextView.class);
    target.ticketnum = Utils.findRequiredViewAsType(source, R.id.ticketnum, "field 'ticketnum'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetail target = this.target;
    // Unbinding works once per binding. Clearing target first means a second call throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.totalpricetext = null;
    target.ticketnum = null;
  }
}
