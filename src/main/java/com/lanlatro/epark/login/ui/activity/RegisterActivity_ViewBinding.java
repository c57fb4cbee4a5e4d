/*
 * Connects RegisterActivity's view fields to the layout and wires the privacy-policy click to
 * onViewClicked; unbind reverses this. The one-argument constructor binds against the window's
 * decor view, so the content view must be set before it runs. Each lookup requires the id to exist
 * with the expected type, so a layout missing one fails at bind time with an exception naming the
 * field. After unbind the binding cannot be reused.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.login.view.EImgVeriCodeView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the flag that detects a second
     * unbind.
     */
    private RegisterActivity target;
    /**
     * Kept so unbind can detach the listener after the activity's fields are nulled.
     */
    private View parkPrivacyPolicyView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_register_close, "field 'backBtn'");
        target.backBtn = view;
        view = Utils.findRequiredView(source, R.id.iv_register_head, "field 'ivHead'");
        target.ivHead = view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.code_tx, "field 'etSecurityCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.btnSecurityCode = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'btnSecurityCode'", TextView.class);
        target.evcView = Utils.findRequiredViewAsType(source, R.id.evc_view, "field 'evcView'", EImgVeriCodeView.class);
        target.cbSave = Utils.findRequiredViewAsType(source, R.id.save_check, "field 'cbSave'", CheckBox.class);
        target.txRegisterUrl = Utils.findRequiredViewAsType(source, R.id.tx_register_url, "field 'txRegisterUrl'", TextView.class);
        target.he = Utils.findRequiredViewAsType(source, R.id.he, "field 'he'", TextView.class);

        // The description names the method because this view is bound both as a field and as a
        // click target; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.park_privacy_policy, "method 'onViewClicked'");
        target.park_privacy_policy = Utils.castView(view, R.id.park_privacy_policy, "field 'park_privacy_policy'", TextView.class);
        parkPrivacyPolicyView = view;
        // The debouncing listener makes rapid repeated taps trigger onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    public void unbind() {
        // Local copy lets the field be cleared first while the activity's fields are still
        // reachable.
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.backBtn = null;
            target.ivHead = null;
            target.etPhone = null;
            target.etSecurityCode = null;
            target.etPwd = null;
            target.btnSecurityCode = null;
            target.evcView = null;
            target.cbSave = null;
            target.txRegisterUrl = null;
            target.he = null;
            target.park_privacy_policy = null;
            target.btnCommit = null;

            // The anonymous listener captures the activity, so removing it keeps the view from
            // holding the activity after unbind.
            parkPrivacyPolicyView.setOnClickListener(null);
            parkPrivacyPolicyView = null;
        }
    }
}
