/*
 * Keeps the on/off state in mOn and draws it as a rounded track with a white knob. A click flips
 * the state, redraws the view and tells the listener. setOn only stores the state and redraws,
 * without notifying.
 */
package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap turns it over and tells the listener; {@link #setOn} sets it silently.
 */
public class SwitchView extends View implements View.OnClickListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Read by onDraw for the colour and knob side, and by isOn.
     */
    private boolean mOn;
    private OnSwitchStateChangeListener mListener;

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(SwitchView switchView, boolean isOn);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    public void setOn(boolean on) {
        mOn = on;
        invalidate();
    }

    public boolean isOn() {
        return mOn;
    }

    @Override
    public void onClick(View v) {
        setOn(!mOn);
        // The listener hears the new state, after the redraw has been requested.
        if (mListener != null) {
            mListener.onSwitchStateChange(this, mOn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes the track ends semicircles. For a 100×40 view, r = 20,
        // the knob centre is at x = 20 when off and x = 80 when on, and the knob radius of 17
        // leaves a 3 px rim.
        float h = getHeight(), r = h / 2;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(mOn ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOn ? getWidth() - r : r, r, r - 3, mPaint);
    }
}
