/*
 * Binds the month-card invoice form's views from the layout into InvoiceInputMonthCardActivity's
 * fields, and routes submit-button clicks to btnClick. Lookups throw if an id is missing or the
 * view has the wrong type. unbind clears every field, removes the click listener and works only
 * once.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class InvoiceInputMonthCardActivity_ViewBinding implements Unbinder {
  private InvoiceInputMonthCardActivity target;

  /**
   * The button is kept separately because unbind has to detach the listener after target has been
   * cleared.
   */
  private View btnInputView;

  public InvoiceInputMonthCardActivity_ViewBinding(InvoiceInputMonthCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInputMonthCardActivity_ViewBinding(final InvoiceInputMonthCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_invoice_input, "field 'radioGroup'", RadioGroup.class);
    target.etInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.et_invoice_company, "field 'etInvoiceCompany'", EditText.class);
    target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
    target.etInvoicePrice = Utils.findRequiredViewAsType(source, R.id.et_invoice_price, "field 'etInvoicePrice'", TextView.class);
    target.etInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_email, "field 'etInvoiceEmail'", EditText.class);
    target.etInvoiceCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'etInvoiceCode'", EditText.class);
    target.llInvoiceCode = Utils.findRequiredView(source, R.id.ll_invoice_code, "field 'llInvoiceCode'");
    target.txTitleTips = Utils.findRequiredViewAsType(source, R.id.tx_invoice_title_tips, "field 'txTitleTips'", TextView.class);
    // A single lookup serves both the field and the click handler. The description names both, so
    // a failure message identifies each use.
    view = Utils.findRequiredView(source, R.id.btn_invoice_input, "field 'btnInput' and method 'btnClick'");
    target.btnInput = Utils.castView(view, R.id.btn_invoice_input, "field 'btnInput'", Button.class);
    btnInputView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the
    // confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInputMonthCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.etInvoiceCompany = null;
    target.etInvoiceContent = null;
    target.etInvoicePrice = null;
    target.etInvoiceEmail = null;
    target.etInvoiceCode = null;
    target.llInvoiceCode = null;
    target.txTitleTips = null;
    target.btnInput = null;
    target.textnum = null;

    // Removing the listener drops the callback's reference to the activity once bindings are
    // cleared.
    btnInputView.setOnClickListener(null);
    btnInputView = null;
  }
}
