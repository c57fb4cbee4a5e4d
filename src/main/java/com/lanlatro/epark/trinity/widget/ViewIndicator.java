package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of dots, one per banner page; the selected one is drawn wider and in its own
 * colour. Sizes are given as integer resources in dp.
 */
public class ViewIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount, mSelected, mColorNormal, mColorSelected;
    private float mWidth, mHeight;

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        mSelected = 0;
        invalidate();
    }

    /** The selected dot's width and every dot's height, as R.integer ids in dp. */
    public void setSizeSelectResources(int widthRes, int heightRes) {
        float density = getResources().getDisplayMetrics().density;
        mWidth = getResources().getInteger(widthRes) * density;
        mHeight = getResources().getInteger(heightRes) * density;
        invalidate();
    }

    public void setDrawableColor(int normal, int selected) {
        mColorNormal = normal;
        mColorSelected = selected;
        invalidate();
    }

    /** Selects the dot of the page shown. */
    public void to(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = mHeight, total = mWidth + (mCount - 1) * (mHeight + gap);
        float x = (getWidth() - total) / 2, top = (getHeight() - mHeight) / 2;
        for (int i = 0; i < mCount; i++) {
            float w = i == mSelected ? mWidth : mHeight;
            mPaint.setColor(i == mSelected ? mColorSelected : mColorNormal);
            canvas.drawRoundRect(new RectF(x, top, x + w, top + mHeight), mHeight / 2, mHeight / 2, mPaint);
            x += w + gap;
        }
    }
}
