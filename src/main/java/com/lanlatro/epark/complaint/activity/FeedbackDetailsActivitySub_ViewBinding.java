/*
 * Assigns the six views of a FeedbackDetailsActivitySub from the layout under a root view and
 * nulls them again in unbind. None of these views gets a listener here, so unbind only clears
 * fields. A second unbind throws because the target has already been cleared.
 */
package com.lanlatro.epark.complaint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class FeedbackDetailsActivitySub_ViewBinding implements Unbinder {
    private FeedbackDetailsActivitySub target;

    /**
     * The decor view is the search root, so the ids must be in the activity's content.
     */
    public FeedbackDetailsActivitySub_ViewBinding(FeedbackDetailsActivitySub target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackDetailsActivitySub_ViewBinding(FeedbackDetailsActivitySub target, View source) {
        this.target = target;

        target.mSelfContent = Utils.findRequiredViewAsType(source, R.id.feedback_details_self_content, "field 'mSelfContent'", TextView.class);
        target.mSelfTime = Utils.findRequiredViewAsType(source, R.id.feedback_details_self_time, "field 'mSelfTime'", TextView.class);
        // Bound with findRequiredView and no cast, because the field is a plain View that is only
        // shown or hidden.
        target.mReplyLayout = Utils.findRequiredView(source, R.id.feedback_details_reply_layout, "field 'mReplyLayout'");
        target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.feedback_details_reply_content, "field 'mReplyContent'", TextView.class);
        target.mReplyTime = Utils.findRequiredViewAsType(source, R.id.feedback_details_reply_time, "field 'mReplyTime'", TextView.class);
        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedbackDetailsActivitySub target = this.target;
        // Stops a repeated unbind from running on an activity that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelfContent = null;
        target.mSelfTime = null;
        target.mReplyLayout = null;
        target.mReplyContent = null;
        target.mReplyTime = null;
        target.image1 = null;
    }
}
