/*
 * Binds the subclass on top of the base binding and attaches another debounced click listener to
 * the privacy-policy view, which calls target.onViewClicked. The base constructor runs first and
 * already sets a listener on that view; the one set here replaces it.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public final class RegisterActivitySub_ViewBinding extends RegisterActivity_ViewBinding {
    private RegisterActivitySub target;
    private View parkPrivacyPolicyView;

    public RegisterActivitySub_ViewBinding(RegisterActivitySub target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivitySub_ViewBinding(final RegisterActivitySub target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.park_privacy_policy, "method 'onViewClicked'");
        parkPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears this class's own reference and listener before delegating to the base unbind; a
     * second call throws because target is already null.
     */
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            parkPrivacyPolicyView.setOnClickListener(null);
            parkPrivacyPolicyView = null;

            super.unbind();
        }
    }
}
