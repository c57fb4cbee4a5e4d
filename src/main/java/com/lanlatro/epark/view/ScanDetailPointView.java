/*
 * Builds one timeline row from the view_scan_detail_point layout and keeps its five child views,
 * so callers fill the row through the setters without looking views up. The time area shows either
 * one time alone or a time with a second text beside it, and setTxTimeOne and setTxTimeTwo switch
 * between the two by hiding or showing the second view.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * One point of an order's timeline: a dot (filled once reached), what happened, its time, and the
 * line down to the next point.
 */
public class ScanDetailPointView extends LinearLayout {
    private final View mPoint;
    private final View mLine;
    private final TextView mContent;
    private final TextView mTimeOne;
    private final TextView mTimeTwo;

    public ScanDetailPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_scan_detail_point, this);
        mPoint = findViewById(R.id.scan_point_dot);
        mLine = findViewById(R.id.scan_point_line);
        mContent = findViewById(R.id.scan_point_content);
        mTimeOne = findViewById(R.id.scan_point_time_one);
        mTimeTwo = findViewById(R.id.scan_point_time_two);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setTxTimeOne(CharSequence time) {
        mTimeOne.setText(time);
        // Hidden so that a duration set earlier by setTxTimeTwo does not stay on screen beside the
        // new time.
        mTimeTwo.setVisibility(GONE);
    }

    public void setTxTimeTwo(String time, CharSequence duration) {
        mTimeOne.setText(time);
        mTimeTwo.setText(duration);
        mTimeTwo.setVisibility(VISIBLE);
    }

    /** Hides the line below the last point. */
    public void setBottomVerLine(boolean last) {
        // INVISIBLE rather than GONE keeps the line's space in the layout, so the last row keeps
        // the same height as the others.
        mLine.setVisibility(last ? INVISIBLE : VISIBLE);
    }

    public void setPointState(boolean reached) {
        mPoint.setBackgroundColor(getResources().getColor(reached ? R.color.text_theme_01 : R.color.text_03));
    }
}
