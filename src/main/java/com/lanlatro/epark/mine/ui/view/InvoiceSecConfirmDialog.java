/*
 * Asks the user to confirm invoice details before submitting. The constructor inflates the layout
 * and finds the title, email, amount and tax-code views once. setSecData fills them, and
 * setBtnCallBack passes the confirm and cancel clicks to the caller's listeners. The dialog never
 * dismisses itself, so each listener decides whether to close it.
 */
package com.lanlatro.epark.mine.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * 开票信息二次确认弹框：抬头、税号（个人不显示）、邮箱、金额，确认/取消。
 */
public class InvoiceSecConfirmDialog extends Dialog {
    private final TextView txTitle;
    private final TextView txEmail;
    private final TextView txAmount;
    private final TextView txCode;
    private final View llCode;

    public InvoiceSecConfirmDialog(Activity context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_invoice_sec_confirm);
        txTitle = (TextView) findViewById(R.id.tx_sec_title);
        txEmail = (TextView) findViewById(R.id.tx_sec_email);
        txAmount = (TextView) findViewById(R.id.tx_sec_amount);
        txCode = (TextView) findViewById(R.id.tx_sec_code);
        llCode = findViewById(R.id.ll_sec_code);
    }

    public void setBtnCallBack(View.OnClickListener confirm, View.OnClickListener cancel) {
        findViewById(R.id.btn_sec_confirm).setOnClickListener(confirm);
        findViewById(R.id.btn_sec_cancel).setOnClickListener(cancel);
    }

    /**
     * An empty tax code hides its row.
     */
    public void setSecData(String title, String email, String amount, String taxCode) {
        txTitle.setText(title);
        txEmail.setText(email);
        // The amount is expected already formatted; "元" is appended as plain text, e.g. "12.5"
        // shows as "12.5元".
        txAmount.setText(amount + "元");
        txCode.setText(taxCode);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole tax-code row
        // rather than showing a blank field.
        llCode.setVisibility(TextUtils.isEmpty(taxCode) ? View.GONE : View.VISIBLE);
    }
}
