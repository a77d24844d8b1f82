/*
 * An AdapterView that shows one adapter item at a time as its only child. show(position) clamps
 * the position, drops the old child, builds a new view from the adapter and tells both listeners.
 * A horizontal drag past the touch slop moves one item back or forward. While autoFlow is on, a
 * timer on the main looper advances one item every timeSpan milliseconds and wraps to 0 after the
 * last. A DataSetObserver rebuilds the shown item when the adapter's data changes.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ViewFlow extends AdapterView<Adapter> {

    /** Hears the position shown after each switch. */
    public interface postion {
        void postion(int postin);
    }

    /** Hears the view shown after each switch (the flow indicators). */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter adapter;
    /**
     * Index of the shown item; after show() with a non-empty adapter it lies between 0 and count -
     * 1.
     */
    private int current;
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    private int sideBuffer = 2;
    /**
     * Milliseconds between automatic moves; a change takes effect at the next posting.
     */
    private long timeSpan = 3000;
    private boolean autoFlow;
    private postion liserner;
    private ViewSwitchListener switchListener;
    /**
     * Bound to the main looper, so the flow runnable always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * How many pixels the finger must travel sideways before a gesture counts as a swipe.
     */
    private final int touchSlop;
    /**
     * The x of the last ACTION_DOWN, shared by the intercept and touch paths.
     */
    private float downX;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Because show() clamps, a list that shrank still shows a valid item: current 4 with 3
            // items shows item 2.
            show(current);
        }

        @Override
        public void onInvalidated() {
            show(current);
        }
    };

    private final Runnable flow = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself only while this check holds. Once autoFlow is off or
            // fewer than 2 items remain, the chain stops until startAutoFlowTimer runs again.
            if (autoFlow && adapter != null && adapter.getCount() > 1) {
                // For example, with 3 items and current at 2, the next item shown is 0.
                show(current + 1 < adapter.getCount() ? current + 1 : 0);
                handler.postDelayed(this, timeSpan);
            }
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLiserner(postion liserner) {
        this.liserner = liserner;
    }

    public void setOnViewSwitchListener(ViewSwitchListener l) {
        switchListener = l;
    }

    /** How many pictures the adapter really has (its count may be endless). */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
    }

    public int getmSideBuffer() {
        return sideBuffer;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        // Removing first keeps repeated starts from stacking timers; the first move comes after
        // one full timeSpan.
        handler.removeCallbacks(flow);
        handler.postDelayed(flow, timeSpan);
    }

    public void stopAutoFlowTimer() {
        autoFlow = false;
        handler.removeCallbacks(flow);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // The old adapter's later changes no longer redraw this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at item 0, and the listeners hear it.
        show(0);
    }

    @Override
    public View getSelectedView() {
        // The only child is the shown item.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return current;
    }

    @Override
    public void setSelection(int position) {
        show(position);
    }

    private void show(int position) {
        // Removing views inside layout avoids one layout request per removal; the requestLayout
        // below schedules a single pass.
        removeAllViewsInLayout();
        if (adapter == null || adapter.getCount() == 0) {
            requestLayout();
            return;
        }
        // Clamping example: -1 gives 0, and 10 with 5 items gives 4.
        current = Math.max(0, Math.min(position, adapter.getCount() - 1));
        // No convertView is passed, so the adapter builds a new view on every switch.
        View child = adapter.getView(current, null, this);
        LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Adds the child without triggering another layout request of its own.
        addViewInLayout(child, 0, lp, true);
        requestLayout();
        invalidate();
        if (liserner != null) {
            liserner.postion(current);
        }
        if (switchListener != null) {
            switchListener.onSwitched(child, current);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View child = getSelectedView();
        if (child != null) {
            // With an exact height, the child is measured at that height. Otherwise the child
            // picks its own height, which the view then adopts: a child measuring 180 makes the
            // flow 180 tall, whatever limit the parent set.
            int hSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getSelectedView();
        if (child != null) {
            // The child fills the whole view.
            child.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the movement passes the slop, parents such as a scroll view stop
                    // intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Intercepting hands the rest of the gesture to onTouchEvent, which then sees no DOWN; it
        // uses the downX stored here.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Claiming DOWN keeps the gesture, so the UP arrives here.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                dragging = false;
                if (adapter != null && Math.abs(dx) > touchSlop) {
                    // The finger moving left (dx < 0) shows the next item. For example, down at
                    // 300 and up at 200 with a slop of 16 gives dx -100, so current + 1 is shown.
                    int next = dx < 0 ? current + 1 : current - 1;
                    // There is no wrap at the ends; a swipe past the first or last item is
                    // consumed and changes nothing.
                    if (next >= 0 && next < adapter.getCount()) {
                        show(next);
                    }
                    return true;
                }
                // Movement within the slop is treated as a tap.
                return performClick();
            default:
                // MOVE and CANCEL are consumed without action, so the shown item does not follow
                // the finger.
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending moves after detach. autoFlow keeps its value, but nothing is posted again
        // until startAutoFlowTimer runs.
        handler.removeCallbacks(flow);
    }
}
