/*
 * Wires the invoice-input screen's views into its activity fields and routes taps on the input
 * button to the activity's btnClick, then undoes both in unbind. Each lookup throws when a
 * required id is absent from the source tree, so construction fails fast on a mismatched layout.
 * unbind may run only once; a second call throws.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ElectronicInvoiceInputActivity_ViewBinding implements Unbinder {
  private ElectronicInvoiceInputActivity target;

  /**
   * Keeps the button view so unbind can still detach its click listener after target.btnInput has
   * been nulled.
   */
  private View view2131296672;

  public ElectronicInvoiceInputActivity_ViewBinding(ElectronicInvoiceInputActivity target) {
    // Searches from the window's decor view, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicInvoiceInputActivity_ViewBinding(final ElectronicInvoiceInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_invoice_input, "field 'radioGroup'", RadioGroup.class);
    target.etInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.et_invoice_company, "field 'etInvoiceCompany'", EditText.class);
    target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
    target.etInvoicePrice = Utils.findRequiredViewAsType(source, R.id.et_invoice_price, "field 'etInvoicePrice'", EditText.class);
    target.etInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_email, "field 'etInvoiceEmail'", EditText.class);
    target.etInvoiceCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'etInvoiceCode'", EditText.class);
    // Bound as a plain View with no cast, so any view class in the layout satisfies this id.
    target.llInvoiceCode = Utils.findRequiredView(source, R.id.ll_invoice_code, "field 'llInvoiceCode'");
    target.txTitleTips = Utils.findRequiredViewAsType(source, R.id.tx_invoice_title_tips, "field 'txTitleTips'", TextView.class);
    // A single lookup serves both the field and the click binding, and the description string
    // names both so a missing-id error says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_invoice_input, "field 'btnInput' and method 'btnClick'");
    target.btnInput = Utils.castView(view, R.id.btn_invoice_input, "field 'btnInput'", Button.class);
    view2131296672 = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so a quick double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicInvoiceInputActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call fails
    // instead of touching released views.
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

    // The listener is removed through the kept reference because the activity's btnInput field was
    // cleared just above.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
