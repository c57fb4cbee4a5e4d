package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text button that dims while it is pressed.
 */
public class TextFiltrationView extends AppCompatTextView {

    public TextFiltrationView(Context context) {
        super(context);
    }

    public TextFiltrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
