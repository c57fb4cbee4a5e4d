/*
 * Binds the badge view of a FeedbackActivitySub and sends taps on the complaint and history
 * entries to its onClick. The two clickable views are not fields on the activity; they are kept
 * only here so unbind can remove their listeners. unbind nulls the badge field, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.lanlatro.epark.complaint.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class FeedbackActivitySub_ViewBinding implements Unbinder {
    private FeedbackActivitySub target;

    private View feedbackComplaintView;
    private View feedbackHistoryView;

    public FeedbackActivitySub_ViewBinding(FeedbackActivitySub target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivitySub_ViewBinding(final FeedbackActivitySub target, View source) {
        this.target = target;

        View view;
        // Only the badge is stored on the activity, and findRequiredViewAsType throws if the id is
        // missing or the view is not a TextView.
        target.tvStriking = Utils.findRequiredViewAsType(source, R.id.item_mine_striking, "field 'tvStriking'", TextView.class);
        // The description names only the method, because this view is bound for its click and not
        // into a field.
        view = Utils.findRequiredView(source, R.id.feedback_complaint, "method 'onClick'");
        feedbackComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both entries call the same onClick, which chooses the action by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_history, "method 'onClick'");
        feedbackHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivitySub target = this.target;
        // The cleared target marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStriking = null;

        feedbackComplaintView.setOnClickListener(null);
        feedbackComplaintView = null;
        feedbackHistoryView.setOnClickListener(null);
        feedbackHistoryView = null;
    }
}
