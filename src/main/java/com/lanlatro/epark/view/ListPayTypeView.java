package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list of choices (pay ways, car types, plates) shown at its full height inside a scrolling page.
 */
public class ListPayTypeView extends FrameLayout {
    private final ListView listView;

    public ListPayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ListView getListView() {
        return listView;
    }
}
