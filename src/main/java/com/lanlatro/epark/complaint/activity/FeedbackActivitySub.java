/*
 * Shows the feedback entry screen, which has two choices: file a new complaint or view past
 * feedback. It also shows a badge with the unread reply count. The count comes from the "count"
 * intent extra. At the default of -1 no presenter is created, so the badge stays hidden and is
 * never refreshed. At 0 or more, a MinePresenter is registered, each onResume requests the user
 * account, and onHandleDataStart redraws the badge from the unread count. initView reads
 * mReplyCount, so it relies on initPresenter having already read the extra.
 */
package com.lanlatro.epark.complaint.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.main.presenter.MinePresenter;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Description: 反馈页面
 */
public class FeedbackActivitySub extends BasisActivity implements MineContract.IViewSub {
    /**
     * The unread-count badge, assigned by the binding class rather than in this activity.
     */
    public TextView tvStriking;
    /**
     * -1 means no count was passed; initPresenter replaces it with the intent extra.
     */
    private int mReplyCount=-1;
    private MinePresenter mMinePresenter;
    public static void to(Context context) {
        // Opens the screen with -1, which turns off the badge and the account request.
        to(context, -1);
    }

    public static void to(Context context, int replyCount) {
        Intent intent = new Intent(context, FeedbackActivitySub.class);
        intent.putExtra("count", replyCount);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        mReplyCount=getIntent().getIntExtra("count",-1);
        // Any value of 0 or more enables live refresh, even a count of zero.
        if(mReplyCount>-1){
            mMinePresenter = new MinePresenter(this,this,null);
            addOtherPs(mMinePresenter);
        }
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("意见反馈", this, true, null);
        setReplyCountText(mReplyCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mMinePresenter != null) {
            // Runs on every resume, so the badge is current again after the user comes back from
            // the history or complaint screens.
            mMinePresenter.reqUserAccount();
        }
    }
    /**
     * Wired by the binding class to the feedback_complaint and feedback_history views only.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_complaint:
                toComplaint();
                Log.e("onClick: ", "1223");
                break;
            case R.id.feedback_history:
                toFeedbackHistory();
                break;
            default:
                break;
        }
    }
    private void setReplyCountText(int replyCount) {
        // Example: 3 shows "3", 12 shows "9+", and 0 or -1 hides the badge.
        if (replyCount > 0) {
            tvStriking.setText(replyCount > 9 ? "9+" : String.valueOf(replyCount));
            tvStriking.setVisibility(View.VISIBLE);
        } else {
            tvStriking.setVisibility(View.GONE);
        }
    }
    /**
     * to投诉页面
     */
    protected void toComplaint() {
        ComplaintActivitySub.to(this,"我要反馈");
    }

    /**
     * to历史反馈页面
     */
    protected void toFeedbackHistory() {
        FeedbackHistoryActivitySub.to(this);
    }
    @Override
    public void onHandleDataStart(UserModel r) {
        // Called with the account response, so the badge reflects the server's unread count
        // instead of the value from the intent.
        setReplyCountText(r.getUnreadcnt());
    }

    @Override
    public void onHandleDataComplete(UserModel r) {

    }
}
