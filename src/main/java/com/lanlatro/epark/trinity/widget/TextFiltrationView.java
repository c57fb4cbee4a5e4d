package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button of the title bars; pressed, it dims.
 */
public class TextFiltrationView extends TextView {

    public TextFiltrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
