/*
 * Shows paid or failed, a message and an mm:ss countdown of the time left to leave. setData
 * cancels any running countdown and starts a Runnable that redraws, decrements the seconds left
 * and reposts itself each second until they reach zero, when the message changes to the time-over
 * text. Detaching removes the pending tick.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.PayResultInfo;

import java.util.Locale;

/**
 * The pay result: success or failure with its message, and the time left to leave, counted down
 * each second.
 */
public class PayResultView extends LinearLayout {
    private final TextView mState;
    private final TextView mMsg;
    private final TextView mCountdown;
    /**
     * Seconds still to count; changed only by setData and the tick.
     */
    private long mLeft;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            showCountdown();
            // The tick shows first, then decrements: a start of 3 shows 00:03, 00:02, 00:01 and
            // then 00:00 with the new message, over three seconds.
            if (mLeft > 0) {
                mLeft--;
                postDelayed(this, 1000);
            }
        }
    };

    public PayResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Stacked as state at 22sp, message at 15sp and countdown at 28sp.
        mState = add(22);
        mMsg = add(15);
        mCountdown = add(28);
    }

    private TextView add(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setTextColor(getResources().getColor(R.color.text_02));
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setData(PayResultInfo info) {
        mState.setText(info.success ? "缴费成功" : "缴费失败");
        mState.setTextColor(getResources().getColor(info.success ? R.color.bind_plates_energy : R.color.text_theme_02));
        mMsg.setText(info.msg);
        // Cancels an earlier tick so that a second setData never leaves two countdowns running.
        removeCallbacks(mTick);
        mLeft = info.countdown;
        // A zero or negative countdown hides the timer and never starts the tick, so the time-over
        // message is not shown.
        mCountdown.setVisibility(mLeft > 0 ? VISIBLE : GONE);
        if (mLeft > 0)
            mTick.run();
    }

    private void showCountdown() {
        // E.g. 125 seconds gives "02:05".
        mCountdown.setText(String.format(Locale.CHINA, "%02d:%02d", mLeft / 60, mLeft % 60));
        if (mLeft == 0)
            mMsg.setText("离场时间已到，继续停车将重新计费");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting tick once the view leaves the window.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
