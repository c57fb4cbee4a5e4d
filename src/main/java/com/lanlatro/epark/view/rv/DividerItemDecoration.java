package com.lanlatro.epark.view.rv;

import android.content.Context;

/**
 * The lines between the rows of a list: the support library's divider, in the theme's
 * listDivider. orientation 1 is vertical.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
