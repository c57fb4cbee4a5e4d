/*
 * Binds ElectronicInvoiceRoadFragment to the same layout ids as the park invoice binding: a
 * pull-to-refresh list, a no-data view, the bottom bar with a select-all checkbox and count and
 * money labels, and the tip containers. Clicks on the next button and the header's right text call
 * btnClick. Clicks on the apply-tips and history texts call onViewClick, and each handler receives
 * the clicked view. The constructor assigns every field before setting any listener. unbind
 * reverses this and throws IllegalStateException if called again.
 */
package com.lanlatro.epark.mine.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class ElectronicInvoiceRoadFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so any later unbind call fails at once instead of touching
   * released views.
   */
  private ElectronicInvoiceRoadFragment target;

  private View btnInvoiceNextView;
  private View headRightTvView;
  private View invoiceApplyTipsView;
  private View invoiceHistroyView;

  public ElectronicInvoiceRoadFragment_ViewBinding(final ElectronicInvoiceRoadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both that the view exists and that it has the given class. The
    // quoted text is used only in the error message when a check fails.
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
    btnInvoiceNextView = view;
    // DebouncingOnClickListener forwards the click to doClick while suppressing repeat clicks that
    // arrive in quick succession, so a double tap does not run btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_tv, "method 'btnClick'");
    headRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_invoice_apply_tips, "method 'onViewClick'");
    invoiceApplyTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_invoice_histroy, "method 'onViewClick'");
    invoiceHistroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicInvoiceRoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view hierarchy without
    // holding on to it.
    target.ptrInvoice = null;
    target.emptyView = null;
    target.rlBottom = null;
    target.checkBox = null;
    target.llInvoiceAll = null;
    target.llInvoiceTips = null;
    target.rlNoDataTips = null;
    target.txCheckInfoCount = null;
    target.txCheckInfoMoney = null;

    // Each listener is removed before its reference is dropped, because the view may stay alive
    // and would otherwise still call into the fragment.
    btnInvoiceNextView.setOnClickListener(null);
    btnInvoiceNextView = null;
    headRightTvView.setOnClickListener(null);
    headRightTvView = null;
    invoiceApplyTipsView.setOnClickListener(null);
    invoiceApplyTipsView = null;
    invoiceHistroyView.setOnClickListener(null);
    invoiceHistroyView = null;
  }
}
