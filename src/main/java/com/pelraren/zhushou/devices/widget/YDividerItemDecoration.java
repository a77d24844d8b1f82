/*
 * Turns a per-position choice of sides into dividers. getItemOffsets reserves dividerPx on each
 * side the subclass marks, and onDraw paints those same strips just outside the child's bounds, so
 * both must get the same answer for a position.
 */
package com.pelraren.zhushou.devices.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class YDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerPx;
    private final int dividerColor;
    private final Paint paint = new Paint();

    public YDividerItemDecoration(Context context, float dividerWidth, int dividerColor) {
        // Converts dp to whole pixels with rounding: 1 dp at density 2.75 gives 3.25, cut to 3.
        this.dividerPx = (int) (dividerWidth * context.getResources().getDisplayMetrics().density + 0.5f);
        this.dividerColor = dividerColor;
        paint.setColor(dividerColor);
    }

    /** Which sides of the item at this position get a divider: left, top, right, bottom. */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The position can be RecyclerView.NO_POSITION (-1), for instance for a child being
        // removed, so implementations must accept it and return at least four entries.
        boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(sides[0] ? dividerPx : 0, sides[1] ? dividerPx : 0,
                sides[2] ? dividerPx : 0, sides[3] ? dividerPx : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // -1 reserves the space but paints nothing; as Color.WHITE is also -1, a white divider is
        // never drawn.
        if (dividerColor == -1) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(child));
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            if (sides[0]) c.drawRect(l - dividerPx, t, l, b, paint);
            if (sides[1]) c.drawRect(l, t - dividerPx, r, t, paint);
            if (sides[2]) c.drawRect(r, t, r + dividerPx, b, paint);
            if (sides[3]) c.drawRect(l, b, r, b + dividerPx, paint);
        }
    }
}
