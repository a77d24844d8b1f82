/*
 * Turns a RecyclerView into a paged scroller. setUpRecycleView installs fling, scroll and touch
 * listeners, and drags and flings end in a ValueAnimator that scrolls to a boundary at a whole
 * multiple of the view's width or height. offsetX and offsetY sum the pixels reported by
 * onScrolled, while startX and startY hold the offset where the current gesture began; they are
 * set on the first touch and again after each completed snap. When scrolling goes idle, the drag
 * distance becomes a synthetic fling velocity, so drags and flings share the one snap path in
 * onFling, and an optional listener hears progress, the selected page and the idle state.
 */
package com.pelraren.gmsdkplugin.uniComponent.customControlPanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PageScrollHelper {

    //当前recycleview的滚动方向
    enum ORIENTATION {
        HORIZONTAL,
        VERTICAL,
        NULL
    }

    /**
     * Must be set through setUpRecycleView before updateLayoutManger, scrollToPosition or any
     * listener callback runs, since those read it directly.
     */
    RecyclerView mRecyclerView = null;
    private MyOnScrollListener mOnScrollListener = new MyOnScrollListener();
    private MyOnFlingListener mOnFlingListener = new MyOnFlingListener();
    /**
     * Total scroll in pixels since the last reset, summed from onScrolled deltas; the animator
     * scrolls by the gap between its value and these offsets, so they must track the real
     * position.
     */
    private int offsetY = 0;
    private int offsetX = 0;
    //手指按下的时候y的坐标
    int startY = 0;
    /**
     * startX and startY are where the current gesture began; getStartPageIndex divides them by the
     * page size to find the page a snap steps from.
     */
    int startX = 0;

    //当前左右滚动
    private ORIENTATION mOrientation = ORIENTATION.HORIZONTAL;

    //滚动动画
    ValueAnimator mAnimator = null;

    private MyOnTouchListener mOnTouchListener = new MyOnTouchListener();
    /**
     * True between gestures, so the touch listener captures the gesture start only on the first
     * event after an up or cancel.
     */
    private boolean firstTouch = true;

    /**
     * 设置
     * recycleview 用于左右滚动的recycleview
     *
     * @param recycleView
     */
    public void setUpRecycleView(RecyclerView recycleView) {

        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        mRecyclerView = recycleView;
        // Each of these setters holds a single listener, so they replace any earlier ones. The
        // layout manager must already be attached for updateLayoutManger to find the orientation.
        mRecyclerView.setOnFlingListener(mOnFlingListener);
        mRecyclerView.setOnScrollListener(mOnScrollListener);
        mRecyclerView.setOnTouchListener(mOnTouchListener);
        //初期化当前的滚动方向
        updateLayoutManger();
    }

    /**
     * 根据LayoutManager刷新滚动方向并重置偏移
     */
    public void updateLayoutManger() {
        // Vertical wins when a layout manager can scroll both ways. One that scrolls neither way
        // sets NULL, which makes onFling, the idle handler and getPageCount do nothing. With no
        // layout manager, the orientation and offsets are left as they were.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.canScrollVertically()) {
                mOrientation = ORIENTATION.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                mOrientation = ORIENTATION.HORIZONTAL;
            } else {
                mOrientation = ORIENTATION.NULL;
            }

            // Cancelling first stops a running snap from scrolling by deltas measured against the
            // offsets zeroed below.
            if (mAnimator != null) {
                mAnimator.cancel();
            }

            startY = 0;
            startX = 0;
            offsetY = 0;
            offsetX = 0;
        }
    }


    /**
     * 获取当前的总页数
     */
    public int getPageCount() {
        if (mRecyclerView != null) {
            if (mOrientation == ORIENTATION.NULL) {
                return 0;
            }

            // Pages are range over extent, rounded down: 3000 px of content in a 1000 px extent
            // gives 3, and so does 3500 px. A vertical list with a zero vertical extent falls
            // through to the horizontal measures.
            if (mOrientation == ORIENTATION.VERTICAL && mRecyclerView.computeVerticalScrollExtent() != 0) {
                return mRecyclerView.computeVerticalScrollRange() / mRecyclerView.computeVerticalScrollExtent();
            }
            if (mRecyclerView.computeHorizontalScrollExtent() != 0) {
                return mRecyclerView.computeHorizontalScrollRange() / mRecyclerView.computeHorizontalScrollExtent();
            }
        }
        return 0;
    }

    /**
     * 控制将recycleview跳到指定的页面
     *
     * @param itemPos
     */
    public void scrollToPosition(int itemPos) {

        // With no animator yet, onFling(0, 0) builds one and, when away from it, starts a snap to
        // the start page, so the retarget below has an animator to use.
        if (mAnimator == null) {
            mOnFlingListener.onFling(0, 0);
        }

        // With NULL orientation onFling builds no animator, so this method does nothing.
        if (mAnimator != null) {
            // itemPos counts pages, not adapter items: on a 1080 px wide view, itemPos 2 animates
            // offsetX to 2160. The 100 ms duration stays on the shared animator, so later snaps
            // from onFling also run for 100 ms.
            int start = mOrientation == ORIENTATION.VERTICAL ? offsetY : offsetX;
            int end = mOrientation == ORIENTATION.VERTICAL ? mRecyclerView.getHeight() * itemPos :   mRecyclerView.getWidth() * itemPos;
            if (start != end) {
                mAnimator.setIntValues(start, end);
                mAnimator.setDuration(100);
                mAnimator.start();
            }
        }
    }

    /**
     * 结尾停止时候的
     */
    public class MyOnFlingListener extends RecyclerView.OnFlingListener {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (mOrientation == ORIENTATION.NULL) {
                // Returning false leaves the fling to RecyclerView itself.
                return false;
            }

            //当前流动的目标index
            int currPage = getStartPageIndex();
            final int target;
            final int start;
            // Only the sign of the velocity counts, so a fling moves at most one page from the
            // gesture's start page. Example: startX 2160 on a 1080 px view is page 2, and
            // velocityX 500 targets page 3 at 3240.
            if (mOrientation == ORIENTATION.VERTICAL) {
                start = offsetY;
                if (velocityY < 0) {
                    currPage--;
                } else if (velocityY > 0) {
                    currPage++;
                }

                target = currPage * mRecyclerView.getHeight();
            } else {
                start = offsetX;
                if (velocityX < 0) {
                    currPage--;
                } else if (velocityX > 0) {
                    currPage++;
                }

                target = currPage * mRecyclerView.getWidth();
            }

            // Stepping back from page 0 gives a negative target, which is clamped to 0.
            int end = 0;
            if (target >= 0) {
                end = target;
            }

            // The animator is built once and reused; later calls cancel it and only change its
            // range, so the listeners attached here stay in place.
            if (mAnimator == null) {
                mAnimator = new ValueAnimator();
                mAnimator = ValueAnimator.ofInt(start, end);
                mAnimator.setDuration(200);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame scrolls by the gap between the animated value and the tracked
                        // offset. onScrolled then adds that scroll to the offset, so the next
                        // frame's delta is again measured from where the view actually is.
                        int value = (int) animation.getAnimatedValue();
                        if (mOrientation == ORIENTATION.VERTICAL) {
                            int dy = value - offsetY;
                            mRecyclerView.scrollBy(0, dy);
                        } else {
                            int dx = value - offsetX;
                            mRecyclerView.scrollBy(dx, 0);
                        }
                    }
                });

                mAnimator.addListener(new AnimatorListenerAdapter() {
                    // Set when the animator is cancelled, so a snap cut short by another fling or
                    // by updateLayoutManger neither reports a page nor moves the gesture start.
                    private boolean mCanceled;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        mCanceled = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mCanceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mCanceled) {
                            return;
                        }
                        // The page comes from the current offset by floor division, which equals
                        // the target page once the snap has landed on it.
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageSelected(getPageIndex());
                        }
                        // After the snap, the page becomes the new gesture start, so the next drag
                        // is measured from it.
                        //设置流动停止时的位置
                        startY = offsetY;
                        startX = offsetX;
                        // Halts any scrolling RecyclerView is still doing, so nothing carries the
                        // view past the page just reached.
                        mRecyclerView.stopScroll();
                    }
                });


            } else {
                mAnimator.cancel();
                mAnimator.setIntValues(start, end);
            }

            // Also run when a drag ended right on a page, so it is reported and becomes the start.
            if (start != end || offsetX != startX || offsetY != startY) {
                mAnimator.start();
            }
            // Returning true tells RecyclerView the fling is handled, even when no animation
            // started, so its own fling never runs beside the snap.
            return true;
        }

    }

    /**
     * 滚动监听的封装类
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the move to idle is handled: more than half a page from the gesture start
            // becomes a velocity of ±1000 toward the drag, and anything less becomes zero, which
            // snaps back to the start page. Example: width 1080, startX 0, offsetX 600 gives 600 >
            // 540, so velocityX is 1000 and the snap goes to page 1.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mOrientation != ORIENTATION.NULL) {

                //统一跳转到指定位置(判断上下流动)
                int velocityX = 0;
                int velocityY = 0;
                boolean flag = false;
                if (mOrientation == ORIENTATION.VERTICAL) {
                    flag = Math.abs(offsetY - startY) > recyclerView.getHeight() / 2;
                    if (flag) {
                        velocityY = offsetY - startY >= 0 ? 1000 : -1000;
                    }
                } else {
                    flag = Math.abs(offsetX - startX) > recyclerView.getWidth() / 2;
                    if (flag) {
                        velocityX = offsetX - startX >= 0 ? 1000 : -1000;
                    }
                }
                mOnFlingListener.onFling(velocityX, velocityY);

                // Only the idle state ever reaches onPageScrollStateChanged, and only when the
                // orientation is set.
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(newState);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Both axes are summed whatever the orientation, so both offsets stay equal to the
            // total scroll since the last reset.
            offsetY += dy;
            offsetX += dx;
            if (mOnPageChangeListener != null) {
                // positionOffset is this event's delta as a fraction of a page, not the distance
                // into the page. A 54 px move on a 1080 px view reports 0.05, and both values are
                // made positive.
                int d = mOrientation == ORIENTATION.VERTICAL ? dy : dx;
                int size = mOrientation == ORIENTATION.VERTICAL ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
                mOnPageChangeListener.onPageScrolled(
                        getPageIndex(),
                        Math.abs((float) d / size),
                        Math.abs(d));
            }
        }
    }

    public class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The first event of a gesture records its start, whether or not that event is
            // ACTION_DOWN.
            if (firstTouch) {
                //当第一次按下的时候记录下来y的位置
                firstTouch = false;
                startY = offsetY;
                startX = offsetX;
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //当手抬起或者取消的时候恢复
                firstTouch = true;
            }
            // Returning false leaves every event to RecyclerView, so this listener only observes.
            return false;
        }
    }

    /**
     * 根据当前recycleview的当前位置判断当前位置的页面索引
     */
    private int getPageIndex() {
        // The page index is the offset divided by the page size, rounded down: offsetX 1500 on a
        // 1080 px view is page 1. A view that has not been measured gives 0 instead of a division
        // by zero.
        if (mRecyclerView.getHeight() == 0 || mRecyclerView.getWidth() == 0) {
            return 0;
        }
        return mOrientation == ORIENTATION.VERTICAL ? offsetY / mRecyclerView.getHeight() : offsetX / mRecyclerView.getWidth();
    }

    /**
     * 根据当前recycleview的开始位置判断当前位置的页面索引
     */
    private int getStartPageIndex() {
        // Same rule as getPageIndex, applied to the gesture start, which onFling steps forward or
        // back from.
        if (mRecyclerView.getHeight() == 0 || mRecyclerView.getWidth() == 0) {
            return 0;
        }
        return mOrientation == ORIENTATION.VERTICAL ? startY / mRecyclerView.getHeight() : startX / mRecyclerView.getWidth();
    }

    // 滑动监听器.
    onPageChangeListener mOnPageChangeListener;

    /**
     * May be null; every callback site checks for null first.
     */
    public void setOnPageChangeListener(onPageChangeListener mOnPageChangeListener) {
        this.mOnPageChangeListener = mOnPageChangeListener;
    }

    /**
     * onPageScrolled fires for every onScrolled event, including those the snap animation causes.
     * onPageSelected fires only when a snap finishes without being cancelled.
     */
    public interface onPageChangeListener {

        /**
         * Callback when current page is scrolling.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * Called when a new page becomes selected.
         *
         * @param pos position index of new selected page
         */
        void onPageSelected(int pos);

        /**
         * @param state One of {@link RecyclerView#SCROLL_STATE_IDLE}, {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
         */
        void onPageScrollStateChanged(int state);
    }

}
