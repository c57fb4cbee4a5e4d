package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of a list that has no rows: a centred "暂无数据".
 */
public class ListNoDataView extends LinearLayout {

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        addView(text);
    }
}
