package com.lanlatro.epark.trinity.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the rows of a vertical list (sizes in dp).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int vertical;
    private final int horizontal;
    private final boolean top;
    private final boolean bottom;

    /** The same space between and around the cells (e.g. a grid of preset amounts). */
    public SpacingItemDecoration(int space) {
        this(space, space, true, true);
    }

    /** Spaces between rows only, not above the first or below the last. */
    public SpacingItemDecoration(int vertical, int horizontal) {
        this(vertical, horizontal, false, false);
    }

    /**
     * @param vertical   space between rows
     * @param horizontal space left and right of each row
     * @param top        also above the first row
     * @param bottom     also below the last row
     */
    public SpacingItemDecoration(int vertical, int horizontal, boolean top, boolean bottom) {
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float dp = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        outRect.left = outRect.right = (int) (horizontal * dp);
        outRect.top = position > 0 || top ? (int) (vertical * dp) : 0;
        outRect.bottom = position == state.getItemCount() - 1 && bottom ? (int) (vertical * dp) : 0;
    }
}
