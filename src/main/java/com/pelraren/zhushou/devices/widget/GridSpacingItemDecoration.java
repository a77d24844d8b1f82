/*
 * Sets item offsets in a fixed-column grid so that each gap between columns adds up to the column
 * spacing, with optional equal margins at the outer edges. The column is taken as position %
 * spanCount, which holds when each item takes one span.
 */
package com.pelraren.zhushou.devices.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, boolean includeEdge, boolean inDp, int columnSpacing) {
        // With inDp both spacings are in dp; they become pixels through the system density and are
        // rounded.
        float density = inDp ? Resources.getSystem().getDisplayMetrics().density : 1f;
        this.spanCount = spanCount;
        this.rowSpacing = Math.round(rowSpacing * density);
        this.columnSpacing = Math.round(columnSpacing * density);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets here.
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30,
            // so each inner gap is 10 + 20 = 30 and each outer edge is also 30.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            if (position < spanCount) outRect.top = rowSpacing;
            outRect.bottom = rowSpacing;
        } else {
            // With the same numbers, the left/right offsets are 0/20, 10/10 and 20/0, so the inner
            // gaps stay 30 and the outer edges are 0.
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            if (position >= spanCount) outRect.top = rowSpacing;
        }
    }
}
