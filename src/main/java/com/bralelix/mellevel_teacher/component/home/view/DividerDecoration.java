/*
 * Gives every grid cell the same inset on all four sides, so neighbouring cells sit two insets
 * apart and edge cells one inset from the border.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cells of the home feature grid.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private static final float SPACE_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 4 dp to pixels, e.g. 10 px at density 2.5.
        int space = Math.round(SPACE_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
