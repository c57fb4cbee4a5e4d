/*
 * Binds the invoice input screen's views by id onto the activity's fields, wires click handlers
 * onto three of them, and undoes both in unbind. Each required lookup throws with the quoted field
 * description if the id is missing or the view has the wrong type. The submit button and both
 * radio buttons send clicks through a debouncing listener to btnClick, which acts only for the
 * submit button. unbind clears the fields and listeners and throws if called a second time.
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

public class ElectronicInvoiceInputActivitySub_ViewBinding implements Unbinder {
  private ElectronicInvoiceInputActivitySub target;

  /**
   * Kept so unbind can detach the click listeners from these views.
   */
  private View btnInputView;
  private View rbCompanyView;
  private View rbPersonView;

  public ElectronicInvoiceInputActivitySub_ViewBinding(ElectronicInvoiceInputActivitySub target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicInvoiceInputActivitySub_ViewBinding(final ElectronicInvoiceInputActivitySub target,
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
    target.textnum = Utils.findRequiredViewAsType(source, R.id.textnum, "field 'textnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_input, "field 'btnInput' and method 'btnClick'");
    target.btnInput = Utils.castView(view, R.id.btn_invoice_input, "field 'btnInput'", Button.class);
    btnInputView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches btnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "method 'btnClick'");
    rbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person, "method 'btnClick'");
    rbPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicInvoiceInputActivitySub target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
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
    target.textnum = null;
    target.btnInput = null;

    // Listeners are removed so the views no longer reference the activity through their callbacks.
    btnInputView.setOnClickListener(null);
    btnInputView = null;
    rbCompanyView.setOnClickListener(null);
    rbCompanyView = null;
    rbPersonView.setOnClickListener(null);
    rbPersonView = null;
  }
}
