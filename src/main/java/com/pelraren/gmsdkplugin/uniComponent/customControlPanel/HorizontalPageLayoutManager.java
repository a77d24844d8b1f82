/*
 * Lays out a RecyclerView as side-by-side pages of rows by columns cells, each page one usable
 * width wide. onLayoutChildren precomputes every item's frame in a virtual strip, and fill
 * attaches only the items whose frames meet the window that starts at offsetX. Scrolling clamps
 * and moves offsetX, then refills, and the scroll-compute methods report that same strip.
 */
package com.pelraren.gmsdkplugin.uniComponent.customControlPanel;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向分页布局：每页 rows 行 columns 列，页与页左右相接，每页宽度为列表的可用宽度。
 * PageScrollHelper 按整页宽度滚动它。
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {
    private final int rows;
    private final int columns;
    private final int onePageSize;
    /**
     * Frames are in strip coordinates, before padding and offsetX are applied, keyed by adapter
     * position.
     */
    private final SparseArray<Rect> itemFrames = new SparseArray<>();
    private int offsetX = 0;
    private int totalWidth = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // rows and columns must be positive. Integer division drops the remainder, so 1000 px over
        // 3 columns gives 333 px cells and a 1 px gap at each page's right edge.
        itemWidth = getUsableWidth() / columns;
        itemHeight = getUsableHeight() / rows;
        // Ceiling division: 13 items at 8 per page gives (13+7)/8 = 2 pages.
        int pageCount = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pageCount * getUsableWidth();
        itemFrames.clear();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            // With 2x4 pages and 250x300 cells on a 1000 px page, item 10 is page 1, index 2, so
            // left = 1000 + 2*250 = 1500 and top = 0.
            int left = page * getUsableWidth() + (index % columns) * itemWidth;
            int top = (index / columns) * itemHeight;
            itemFrames.put(i, new Rect(left, top, left + itemWidth, top + itemHeight));
        }
        // Pulls an old offset back in after the list or the size shrinks, so the window never
        // starts past the last page.
        offsetX = Math.min(offsetX, Math.max(totalWidth - getUsableWidth(), 0));
        fill(recycler);
    }

    /** 只摆放与当前可见区域相交的项，其余回收。 */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, 0, offsetX + getUsableWidth(), getUsableHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = itemFrames.get(i);
            if (frame == null || !Rect.intersects(visible, frame)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Counting the rest of the page as used space caps a WRAP_CONTENT child at one cell,
            // minus its margins.
            measureChildWithMargins(child, getUsableWidth() - itemWidth, getUsableHeight() - itemHeight);
            layoutDecorated(child,
                    frame.left - offsetX + getPaddingLeft(), frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(), frame.bottom + getPaddingTop());
        }
        // The list is copied because recycleView removes each holder from the scrap list. The
        // views still left here are the ones outside the window.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For example, with offset 1900, dx 300, strip 3000 and width 1000, newX is 2000 and 100
        // is returned, so RecyclerView sees the rest of the scroll was not used.
        int newX = Math.max(0, Math.min(offsetX + dx, Math.max(totalWidth - getUsableWidth(), 0)));
        int consumed = newX - offsetX;
        offsetX = newX;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public boolean isPageLast(int itemPos) {
        // This goes by position only: at 8 per page item 7 answers true, and a short last page has
        // no item that answers true.
        return (itemPos + 1) % onePageSize == 0;
    }

    @Override
    public boolean isLastColumn(int itemPos) {
        return (itemPos + 1) % columns == 0;
    }

    @Override
    public boolean isLastRow(int itemPos) {
        return itemPos % onePageSize >= (rows - 1) * columns;
    }
}
