/*
 * Ties RefundActivity's fields to the views of its layout and routes their clicks to
 * onViewClicked. The constructor finds each view by id and casts it to the field's type. For the
 * six clickable views it also keeps a reference and attaches a DebouncingOnClickListener. unbind
 * clears the activity's fields, detaches those listeners and drops the kept references. Binding
 * needs the layout to be set first, and unbind may run only once.
 */
package com.lanlatro.epark.refund.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as already cleared.
     */
    private RefundActivity target;

    /**
     * These six fields each keep one clickable view so that unbind can remove its listener; they
     * are filled in the order phone, name, bankname, banknum, amount, submit.
     */
    private View view2131231935;
    private View view2131231777;
    private View view2131230865;
    private View view2131230866;
    private View view2131230797;
    private View view2131232305;

    public RefundActivity_ViewBinding(RefundActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, and castView fails if
        // the view is not the declared type; the text names both the field and the click method so
        // the message points to either.
        view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
        view2131231935 = view;
        // The debouncing listener ignores a click that arrives right after another and forwards
        // the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", EditText.class);
        view2131231777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bankname, "field 'bankname' and method 'onViewClicked'");
        target.bankname = Utils.castView(view, R.id.bankname, "field 'bankname'", TextView.class);
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.banknum, "field 'banknum' and method 'onViewClicked'");
        target.banknum = Utils.castView(view, R.id.banknum, "field 'banknum'", EditText.class);
        view2131230866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.amount, "field 'amount' and method 'onViewClicked'");
        target.amount = Utils.castView(view, R.id.amount, "field 'amount'", EditText.class);
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view2131232305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title-bar text and the reason field are bound by type only, with no click listener,
        // so no reference is kept for them.
        target.txTitleRight = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'txTitleRight'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.logoff_reason, "field 'etReason'", EditText.class);
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // A second unbind throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, and then each kept view loses its listener, so
        // the view no longer holds the activity through the anonymous class that captured target.
        target.phone = null;
        target.name = null;
        target.bankname = null;
        target.banknum = null;
        target.amount = null;
        target.submit = null;
        target.txTitleRight = null;
        target.etReason = null;

        view2131231935.setOnClickListener(null);
        view2131231935 = null;
        view2131231777.setOnClickListener(null);
        view2131231777 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131232305.setOnClickListener(null);
        view2131232305 = null;
    }
}
