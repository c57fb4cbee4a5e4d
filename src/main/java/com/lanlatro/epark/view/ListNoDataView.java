package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * The "no data" notice a list shows while it is empty.
 */
public class ListNoDataView extends LinearLayout {

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.list_no_data);
        text.setTextColor(getResources().getColor(R.color.text_sub));
        addView(text);
    }
}
