package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image button, such as a title bar's back button.
 */
public class ImageFiltrationView extends AppCompatImageView {

    public ImageFiltrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
