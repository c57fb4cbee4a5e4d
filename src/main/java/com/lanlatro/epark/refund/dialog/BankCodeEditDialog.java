/*
 * Dialog that asks for a bank card number and passes the typed text to a listener on OK. It shares
 * refund_edit_layout with the amount dialog and relabels it in onStart by setting the title and
 * hint. No input filter is set, so any characters are accepted. Cancel, back or an outside touch
 * closes it without a callback.
 */
package com.lanlatro.epark.refund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * Description 编辑银行卡号Dialog
 */

public class BankCodeEditDialog extends Dialog {
    private TextView txTitle;
    private EditText etName;
    private OnEditClickListener onEditClickListener;

    public BankCodeEditDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_edit_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        txTitle = (TextView) findViewById(R.id.refundtitle);
        // Set on every onStart because the same layout also serves the amount dialog.
        txTitle.setText("请输入银行卡号");
        etName = (EditText) findViewById(R.id.editview);
        etName.setHint("请输入银行卡号");
        View cancel = findViewById(R.id.cancel);
        View ok = findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankCodeEditDialog.this.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, and the dialog closes after the listener
                // returns either way.
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClickListener(BankCodeEditDialog.this, etName.getText().toString());
                }
                BankCodeEditDialog.this.dismiss();
            }
        });
    }
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }
    /**
     * Same shape as the other edit dialogs' interfaces, but a distinct type.
     */
    public interface OnEditClickListener {
        void onEditClickListener(Dialog dialog, String edit);
    }
}
