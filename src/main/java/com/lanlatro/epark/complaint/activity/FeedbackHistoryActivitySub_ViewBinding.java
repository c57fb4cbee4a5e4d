/*
 * Assigns the empty-state view and the pull-to-refresh list of a FeedbackHistoryActivitySub from
 * its layout, and nulls both in unbind. There are no click listeners, so unbind only clears the
 * fields. It throws if called after the bindings were already cleared.
 */
package com.lanlatro.epark.complaint.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class FeedbackHistoryActivitySub_ViewBinding implements Unbinder {
    private FeedbackHistoryActivitySub target;

    public FeedbackHistoryActivitySub_ViewBinding(FeedbackHistoryActivitySub target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackHistoryActivitySub_ViewBinding(FeedbackHistoryActivitySub target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a ListNoDataView.
        target.mListNoDataView = Utils.findRequiredViewAsType(source, R.id.feedback_history_no_data, "field 'mListNoDataView'", ListNoDataView.class);
        // The same check applies here: the view must be a PullToRefreshRecyclerView.
        target.mPullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_history_recycler_view, "field 'mPullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedbackHistoryActivitySub target = this.target;
        // The cleared target marks that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListNoDataView = null;
        target.mPullToRefreshRecyclerView = null;
    }
}
