/*
 * Dialog that asks for an amount and hands the typed text to a listener when OK is pressed. Views
 * are looked up and wired in onStart, after onCreate has set the layout, so they are bound again
 * each time the dialog is shown. NumRangeInputFilter limits the input. Cancel, back and an outside
 * touch all close the dialog without calling the listener.
 */
package com.lanlatro.epark.refund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * Description 编辑金额Dialog
 */

public class AmountEditDialog extends Dialog {
    private TextView txTitle;
    private EditText etName;
    private OnEditClickListener onEditClickListener;

    public AmountEditDialog(Context context) {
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
        etName = (EditText) findViewById(R.id.editview);
        // setFilters replaces any filters declared in the layout, so only the range filter
        // applies.
        etName.setFilters(new InputFilter[] {new NumRangeInputFilter()});
        View cancel = findViewById(R.id.cancel);
        View ok = findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AmountEditDialog.this.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after the dialog
                // is shown. The text passes through only the input filter and may be empty.
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClickListener(AmountEditDialog.this, etName.getText().toString());
                }
                AmountEditDialog.this.dismiss();
            }
        });
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Each dialog nests its own interface, so a listener of this type cannot be given to the other
     * edit dialogs.
     */
    public interface OnEditClickListener {
        void onEditClickListener(Dialog dialog, String edit);
    }
}
