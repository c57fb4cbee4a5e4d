/*
 * Connects BerthModifyActivity's annotated fields to views found by id in a given root, and routes
 * the apply button's clicks to onClickEvent; unbind reverses both. It has to be constructed after
 * the activity's layout is set, or the required lookups throw.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;

public class BerthModifyActivity_ViewBinding implements Unbinder {
    private BerthModifyActivity target;

    private View applyBtnView;

    @UiThread
    public BerthModifyActivity_ViewBinding(BerthModifyActivity target) {
        // The window's decor view is the search root, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BerthModifyActivity_ViewBinding(final BerthModifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mCbLight = Utils.findRequiredViewAsType(source, R.id.checkbox_light,
                "field 'mCbLight'", CheckBox.class);
        target.mGroupEdit = Utils.findRequiredViewAsType(source, R.id.view_edit_group,
                "field 'mGroupEdit'", GroupEditTextViewNew.class);
        target.mTextBerthTips = Utils.findRequiredViewAsType(source, R.id.tx_berth_tips,
                "field 'mTextBerthTips'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.apply_btn,
                "field 'mBtnApply' and method 'onClickEvent'");
        target.mBtnApply = Utils.castView(view, R.id.apply_btn, "field 'mBtnApply'",
                Button.class);
        // Kept so unbind can detach the listener after the activity's field has been cleared.
        applyBtnView = view;
        // The debouncing listener drops further clicks until the main thread has handled the first
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BerthModifyActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCbLight = null;
        target.mGroupEdit = null;
        target.mTextBerthTips = null;
        target.mBtnApply = null;

        // Removing the listener drops the button's reference to the activity, which the anonymous
        // listener holds.
        applyBtnView.setOnClickListener(null);
        applyBtnView = null;
    }
}
