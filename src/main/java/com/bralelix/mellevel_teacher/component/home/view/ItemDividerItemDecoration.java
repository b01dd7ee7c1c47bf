package com.bralelix.mellevel_teacher.component.home.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a video grid: a gap under each row and between the columns, none at
 * the outer left and right edges.
 */
public class ItemDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final float SPACE_DP = 5;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(SPACE_DP * view.getResources().getDisplayMetrics().density);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Each column gives up the same width, so the cells stay equal.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
