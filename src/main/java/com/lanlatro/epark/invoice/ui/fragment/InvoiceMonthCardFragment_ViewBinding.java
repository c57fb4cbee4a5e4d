/*
 * Connects InvoiceMonthCardFragment to its layout views. The constructor looks up each required
 * view in source, assigns it to the matching fragment field, and attaches debouncing click
 * listeners. Two clickable views forward to btnClick, and two forward to onViewClick. References
 * to those four views are kept so that unbind can detach their listeners and clear every field. A
 * second unbind throws.
 */
package com.lanlatro.epark.invoice.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class InvoiceMonthCardFragment_ViewBinding implements Unbinder {
  private InvoiceMonthCardFragment target;

  /**
   * The four view fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view2131230924;

  private View view2131231271;

  private View view2131232567;

  private View view2131232577;

  public InvoiceMonthCardFragment_ViewBinding(final InvoiceMonthCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.ptrInvoice = Utils.findRequiredViewAsType(source, R.id.ptr_electronic_invoice, "field 'ptrInvoice'", PullToRefreshRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.electronic_invoice_no_data, "field 'emptyView'", ListNoDataView.class);
    target.rlBottom = Utils.findRequiredView(source, R.id.rl_bottom_invoice, "field 'rlBottom'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_invoice_all, "field 'checkBox'", CheckBox.class);
    target.llInvoiceAll = Utils.findRequiredView(source, R.id.ll_invoice_all, "field 'llInvoiceAll'");
    target.llInvoiceTips = Utils.findRequiredView(source, R.id.ll_root_invoice_tips, "field 'llInvoiceTips'");
    target.rlNoDataTips = Utils.findRequiredView(source, R.id.rl_no_data_tips, "field 'rlNoDataTips'");
    target.txCheckInfoCount = Utils.findRequiredViewAsType(source, R.id.tx_check_info_count, "field 'txCheckInfoCount'", TextView.class);
    target.txCheckInfoMoney = Utils.findRequiredViewAsType(source, R.id.tx_check_info_money, "field 'txCheckInfoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_next, "method 'btnClick'");
    view2131230924 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on next does not open
    // the input screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_tv, "method 'btnClick'");
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_invoice_apply_tips, "method 'onViewClick'");
    view2131232567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_invoice_histroy, "method 'onViewClick'");
    view2131232577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceMonthCardFragment target = this.target;
    // target doubles as a bound flag: it is nulled right away, so a repeated unbind hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrInvoice = null;
    target.emptyView = null;
    target.rlBottom = null;
    target.checkBox = null;
    target.llInvoiceAll = null;
    target.llInvoiceTips = null;
    target.rlNoDataTips = null;
    target.txCheckInfoCount = null;
    target.txCheckInfoMoney = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131232567.setOnClickListener(null);
    view2131232567 = null;
    view2131232577.setOnClickListener(null);
    view2131232577 = null;
  }
}
