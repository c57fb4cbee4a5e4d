/*
 * Binds each past feedback to a row of the history list: its text, its send time formatted from
 * epoch milliseconds, and a replied or not-replied label read from the app's strings.
 */
package com.lanlatro.epark.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.util.DateDeserializer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of the feedback history: the text, when it was sent, and whether it has a reply.
 */
public class FeedbackHistoryAdapter extends CommonAdapter<ResFeedbackInfo> {

    public FeedbackHistoryAdapter(Activity context, List<ResFeedbackInfo> list) {
        super(context, list);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_feedback_history;
    }

    @Override
    protected void convert(ViewHolder holder, ResFeedbackInfo r, int position) {
        // An empty or null addcomplainttime shows as a blank time and is not parsed; otherwise the
        // string is read as a long and formatted by longDateToStr3. The state label comes from
        // isReplied, which is true only for a non-empty compreplyinfo.
        holder.setText(R.id.item_feedback_content, r.content)
                .setText(R.id.item_feedback_time, TextUtils.isEmpty(r.addcomplainttime) ? ""
                        : DateDeserializer.longDateToStr3(Long.parseLong(r.addcomplainttime)))
                .setText(R.id.item_feedback_state, mContext.getString(r.isReplied() ? R.string.feedback_replied : R.string.feedback_not_replied));
    }
}
