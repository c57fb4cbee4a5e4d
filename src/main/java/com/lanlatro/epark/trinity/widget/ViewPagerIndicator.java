/*
 * Draws one dot per page of the attached pager, reading the page count and current item at each
 * draw. setViewPager also redraws on every page selection, and notifyDataSetChanged redraws after
 * the adapter's count changes.
 */
package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page, the current one filled.
 */
public class ViewPagerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or no adapter, nothing is drawn.
        int count = mPager == null || mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        // The dot radius is a quarter of the height and the centres are four radii apart. For
        // example, a height of 20 gives r = 5 and step = 20, and 3 dots span 40 px centred on the
        // width.
        float r = getHeight() / 4f, step = r * 4, x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            // The current page is drawn blue; the others are grey.
            mPaint.setColor(i == mPager.getCurrentItem() ? Color.rgb(30, 136, 229) : Color.rgb(189, 189, 189));
            canvas.drawCircle(x + i * step, getHeight() / 2f, r, mPaint);
        }
    }
}
