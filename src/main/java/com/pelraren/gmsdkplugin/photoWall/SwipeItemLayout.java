/*
 * Swipe-to-reveal row: dragging left scrolls the content by up to the width of the last child,
 * exposing it as a menu, and releasing snaps the row open or shut. onTouchEvent records the raw
 * pointer position on down. It starts a drag once horizontal movement passes the touch slop while
 * vertical movement stays within it, then clamps each step to the range 0 to maxDistance. On up or
 * cancel, smoothScroll animates through a Scroller that computeScroll advances frame by frame. The
 * static curLayout tracks the open row, so touching another row closes it, and attach/detach keep
 * that field in step.
 */
package com.pelraren.gmsdkplugin.photoWall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.utils.XGIMILOG;

public class SwipeItemLayout extends LinearLayout {
    private ViewConfiguration viewConfiguration;
    private boolean isDragging;
    /**
     * Stays 0 until the first down event, then becomes the last child's width, read lazily because
     * the width is known only after layout.
     */
    private int maxDistance = 0;
    /**
     * Static, so it is shared by every instance in the process. It holds the row currently open,
     * or null.
     */
    public static SwipeItemLayout curLayout;
    private Scroller scroller;
    private int VALID_THRESHOLD = 3;
    private boolean isMove2Left;
    private boolean isValidScroll;
    private int lastX;
    private int lastY;

    public SwipeItemLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        viewConfiguration = ViewConfiguration.get(context);
        this.requestDisallowInterceptTouchEvent(true);
        scroller = new Scroller(context);
        // Setting a click listener makes the view clickable, so super.onTouchEvent consumes the
        // down event and the later move events reach this view.
        this.setOnClickListener((view) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // If the child had not been laid out yet and its width read as 0, the width is
                // read again on the next down.
                if (maxDistance == 0) {
                    maxDistance = getChildAt(getChildCount() - 1).getWidth();
                    XGIMILOG.D("maxDistance is:" + maxDistance);
                }
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (curLayout != null && curLayout != this) {
                    curLayout.closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int diffX = (int) (event.getRawX() - lastX);
                int diffY = (int) (event.getRawY() - lastY);
                XGIMILOG.D("diffX:" + diffX);
                // Before a drag starts, lastX/lastY stay at the down point, so the diffs are the
                // total displacement. With a slop of 16 px, dx = -20 and dy = 5 start a drag,
                // while dx = -20 and dy = 30 do not.
                if (!isDragging && Math.abs(diffX) > viewConfiguration.getScaledTouchSlop()
                        && Math.abs(diffY) <= viewConfiguration.getScaledTouchSlop()) {
                    // Asks the parent, such as the list, to stop intercepting so its vertical
                    // scrolling does not take over the swipe.
                    requestDisallowInterceptTouchEvent(true);
                    isDragging = true;
                }

                if (isDragging) {
                    // A zero diff keeps the previous direction.
                    if (diffX < 0) {
                        isMove2Left = true;
                    } else if (diffX > 0) {
                        isMove2Left = false;
                    }
                    if (Math.abs(diffX) != 0) {
                        if (isMove2Left) {
                            // Leftward movement increases scrollX. Example: with maxDistance 200,
                            // scrollX 150 and diffX -80, futurePos is 230, so the scroll stops at
                            // exactly 200 via scrollBy(50).
                            if (Math.abs(getScrollX()) <= maxDistance) {
                                int futurePos = Math.abs(getScrollX()) + Math.abs(diffX);
                                if (futurePos <= maxDistance) {
                                    scrollBy(-diffX, 0);
                                } else {
                                    scrollBy(maxDistance - getScrollX(), 0);
                                }
                            }
                        } else {
                            // Rightward movement acts only while scrolled. Example: with scrollX
                            // 30 and diffX +50, the result would go below 0, so scrollBy(-30)
                            // stops at 0.
                            if (getScrollX() > 0) {
                                if (getScrollX() - diffX >= 0) {
                                    scrollBy(-diffX, 0);
                                } else {
                                    scrollBy(-getScrollX(), 0);
                                }
                            }
                        }
                    }
                    // Once dragging, the anchor follows every event, so later diffs are per-event
                    // deltas.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                XGIMILOG.D("lastX:" + lastX + " scrollX:" + getScrollX() + " scrollY:" + getScrollY());

                break;
            case MotionEvent.ACTION_UP:
                XGIMILOG.D("action up");
                smoothScroll();
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                XGIMILOG.D("action cancel");
                smoothScroll();
                requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // While a drag is in progress, events are consumed here without being passed to the
        // LinearLayout handling.
        if (isDragging) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOpen;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Called during drawing. Each frame moves the view to the scroller's current position, and
        // invalidate requests the next frame until the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 整子view滑动
     */
    private void smoothScroll() {
        // A release without a drag closes the menu. After a drag, a partial scroll below half of
        // maxDistance snaps closed and half or more snaps open; with maxDistance 200, a scrollX of
        // 90 closes and 100 opens.
        if (isDragging) {
            XGIMILOG.D("start scroll getScrollX() " + getScrollX());
            if (getScrollX() < maxDistance && getScrollX() != 0) {
                if (getScrollX() < maxDistance / 2) {
                    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
                    isOpen = false;
                } else {
                    scroller.startScroll(getScrollX(), 0, maxDistance - getScrollX(), 0);
                    isOpen = true;
                }
                invalidate();
            } else if (getScrollX() >= maxDistance) {
                isOpen = true;
            } else {
                isOpen = false;
            }
            // Records this row as the open one, or clears the field if this row was the open one
            // and is now closed.
            if (isOpen)
                curLayout = this;
            else if (curLayout == this)
                curLayout = null;
            isDragging = false;
        } else {
            closeMenu();
        }
    }

    /**
     * Animates back to 0 only when the row is marked open, and in every case releases curLayout if
     * it points here.
     */
    public void closeMenu() {
        if (isOpen) {
            scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
            isOpen = false;
            invalidate();
        }
        if (curLayout == this) {
            curLayout = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row that is re-attached while still open becomes curLayout again, so the next touch
        // elsewhere can close it.
        if (isOpen) {
            curLayout = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the static field so it does not keep pointing at a row that is no longer
        // attached.
        if (curLayout == this) {
            curLayout = null;
        }
        super.onDetachedFromWindow();
    }


}
