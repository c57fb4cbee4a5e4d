/*
 * Dialog that asks for a name and passes the typed text to a listener on OK. It uses its own
 * refund_nameedit_layout, whose cancel and OK views must be TextFiltrationView instances or the
 * casts in initView throw. Views are bound in onStart each time the dialog is shown. Cancel, back
 * or an outside touch closes it without a callback.
 */
package com.lanlatro.epark.refund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.TextFiltrationView;

/**
 * Description 编辑名字Dialog
 */

public class NameEditDialog extends Dialog {
    private TextView txTitle;
    private EditText etName;
    private OnEditClickListener onEditClickListener;

    public NameEditDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_nameedit_layout);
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
        // No filter or hint is set here, so any input limits come only from the layout.
        etName = (EditText) findViewById(R.id.editview);
        TextFiltrationView cancel = (TextFiltrationView) findViewById(R.id.cancel);
        TextFiltrationView ok = (TextFiltrationView) findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameEditDialog.this.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK still dismisses and the typed text is dropped.
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClickListener(NameEditDialog.this, etName.getText().toString());
                }
                NameEditDialog.this.dismiss();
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
