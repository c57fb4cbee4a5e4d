package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the iwgang CountdownView library: the countdown view of the reservation
 * screen's layout. The app calls none of its members, so it is a plain view.
 */
public class CountdownView extends View {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
