package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A list of choices (car types, plates, pay ways) that opens under its selector row.
 */
public class ListPayTypeView extends FrameLayout {
    private final ListView listView;

    public ListPayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ListView getListView() {
        return listView;
    }
}
