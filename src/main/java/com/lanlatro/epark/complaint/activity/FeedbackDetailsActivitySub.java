/*
 * Shows one feedback record and the reply to it, if there is one. initReq reads the record id from
 * the intent: with no id it shows an error message and finishes, otherwise the presenter requests
 * the details and then calls showFeedbackInfo. That method writes both texts with a colored label
 * and turns the two time strings into longs, using 0 when a string is empty or cannot be parsed.
 * It shows the first attached picture or hides the image.
 */
package com.lanlatro.epark.complaint.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.mine.interfaces.FeedbackDetailsContract;
import com.lanlatro.epark.mine.model.FeedbackDetailsModel;
import com.lanlatro.epark.mine.presenter.FeedbackDetailsPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.publics.ui.PhotoActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;

/**
 * Description: 投诉反馈点开查看页面
 */
public class FeedbackDetailsActivitySub extends BasisActivity<FeedbackDetailsPresenter> implements FeedbackDetailsContract.IViewSub {

    /**
     * Intent key for the record id; the history list screen fills it when it opens this page.
     */
    public static final String EXTRA_ID = "id";
    TextView       mSelfContent;//反馈内容
    TextView       mSelfTime;//反馈时间
    View           mReplyLayout;//回复区域
    TextView       mReplyContent;//回复内容
    TextView       mReplyTime;//回复时间
    /**
     * Shows only the first picture in the record's list, and tapping it opens it full size.
     */
    ImageView image1;

    @Override
    protected void initData() {
        Log.e("showFeedbackInfo: ", "22222222222");
    }

    @Override
    public void initPresenter() {
        mPresenter = new FeedbackDetailsPresenter(this, this, new FeedbackDetailsModel());
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("反馈详情", this, true, null);
    }

    @Override
    public void initReq() {
        super.initReq();
        String id = getIntent().getStringExtra(EXTRA_ID);
        // Without an id there is nothing to request, so the screen closes right after the message.
        if (id == null) {//数据错误
            showMsg("数据错误");
            finish();
        } else {
            mPresenter.reqFeedbackInfo(id);//请求反馈详情
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details;
    }


    @Override
    public void showFeedbackInfo(final ResFeedbackInfo r) {
        // A null content becomes "", so the view shows just the label "我：".
        loadColorSpan(mSelfContent, "我：", r.content != null ? r.content : "");//自己反馈内容
        Log.e("showFeedbackInfo: ", "1111111111111");
        // Loads only piclist.get(0) with Glide, and the click listener captures r so the same URL
        // opens in PhotoActivity; an empty or null list hides the image.
        if (r != null && r.piclist != null && r.piclist.size() > 0) {
            Glide.with(this).load(r.piclist.get(0)).into(image1);
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoActivity.to(mContext, "查看大图", r.piclist.get(0));
                }
            });
        } else {
            image1.setVisibility(View.GONE);
        }
        // Keeps 0 when the string is empty or parseLong throws, for example "abc" stays 0, and 0
        // is then formatted.
        long time = 0;
        try {
            if (!TextUtils.isEmpty(r.addcomplainttime)) {
                time = Long.parseLong(r.addcomplainttime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSelfTime.setText(DateDeserializer.longDateToStr3(time));
        // Hides only the container; the reply text and time below are still filled in either way.
        mReplyLayout.setVisibility(r.isReplied() ? View.VISIBLE : View.GONE);//是否已回复
        loadColorSpan(mReplyContent, "回复：", r.compreplyinfo != null ? r.compreplyinfo : "");//回复内容
        // Resets to 0 so that a bad reply time does not show the submission time from the parse
        // above.
        time = 0;
        try {
            if (!TextUtils.isEmpty(r.compreplytime)) {
                time = Long.parseLong(r.compreplytime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mReplyTime.setText(DateDeserializer.longDateToStr3(time));//回复时间
    }

    /**
     * Colors only the header: the span covers indexes 0 to header.length(), so for "回复：" the first
     * three characters get the theme color and the content keeps the default color.
     */
    private void loadColorSpan(TextView textView, String header, String content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(header + content);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the header from
        // taking on the color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_01)), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }
}
