/*
 * A draggable grid piece that snaps to cells. A drag moves it by translation and keeps it inside
 * the parent. On each move it releases its grid area through IMove, asks IMove whether the cells
 * under its current position are free, and tints any sibling pieces it overlaps. On release it
 * either takes the new cells or returns to its old ones, animating with a Scroller that
 * computeScroll drives. The create overloads must run before drawing or dragging, because onDraw,
 * onTouchEvent and checkFrame read chessManBean and tempBean.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.zhushou.devices.gmwall.bean.ChessManBean;
import com.pelraren.zhushou.devices.gmwall.bean.LayoutBean;
import com.pelraren.zhushou.res.R;

public class ChessManView extends BaseChessView {

    private ChessManBean chessManBean;
    private Paint paint;
    private Paint errorPaint;
    private int color;
    private int padding;
    private float radius;
    private int intersectColor;
    private boolean isNeedShowError;
    private int errorPadding;
    private int errorColor;
    private RectF errorRect;
    private float dashBoardWidth;

    //lastX 手指上次按下的X坐标
    //lastY 手指上次按下的Y坐标
    private float lastX;
    private float lastY;

    //选择移动的距离
    private float transX;
    private float transY;

    private IGesture iGesture;
    private boolean isDragging;
    private boolean isDragged;
    private int normalColor;
    private IClick iClick;
    private IMove iMove;
    private boolean canDrag;//是否能拖动业务区域

    private boolean isNeedShowBg;//是否显示背景

    public ChessManView(Context context) {
        this(context, null);
    }

    public ChessManView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChessManView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called once from the constructor. The resources, paints, Scroller and ViewConfiguration it
     * creates are used by onDraw and the touch handling.
     */
    private void init(Context context) {
        // Without this, onDraw may be skipped for a view that has no background of its own.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        padding = ResourceUtil.INSTANCE.getIntDimen(R.dimen.dp_6);
        setPadding(padding, padding, padding, padding);
        normalColor = ResourceUtil.INSTANCE.getColor(R.color.gm_wall_chess_man_bg);
        intersectColor = ResourceUtil.INSTANCE.getColor(R.color.gm_wall_red);
        color = normalColor;
        paint.setColor(color);
        radius = ResourceUtil.INSTANCE.getIntDimen(R.dimen.dp_8);
        errorPadding = ResourceUtil.INSTANCE.getIntDimen(R.dimen.dp_4);
        errorColor = ResourceUtil.INSTANCE.getColor(R.color.gm_wall_chess_man_bg_error);
        errorPaint = new Paint();
        errorPaint.setAntiAlias(true);
        errorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        errorPaint.setColor(errorColor);
        errorPaint.setStrokeWidth(ResourceUtil.INSTANCE.getIntDimen(R.dimen.dp_2));
        errorRect = new RectF();
        rectF = new RectF();
        viewConfiguration = ViewConfiguration.get(context);
        scroller = new Scroller(context);
        // Being clickable makes the default touch handling accept ACTION_DOWN, so the later move
        // and up events of the gesture reach this view. The long-click listener returns true, so a
        // long press is consumed with no further effect.
        setClickable(true);
        setOnLongClickListener(v -> true);
    }

    /**
     * Redraws only when the error state actually changes. This keeps repeated calls from
     * updateIntersects on every move event cheap.
     */
    private void updateColor(boolean isNeedShowError) {
        if (isNeedShowError != this.isNeedShowError) {
            this.isNeedShowError = isNeedShowError;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rectF.set(0, 0, w, h);
        errorRect.set(errorPadding, errorPadding, w - errorPadding, h - errorPadding);
        ViewGroup parent = (ViewGroup) getParent();
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
    }

    private RectF rectF;
    private int parentWidth = 0;
    private int parentHeight = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        if (isDrawSelf) {
            // A piece built from a LayoutBean with a positive width is drawn only as a circle
            // filling the view's width. Background and error tint are skipped in that case.
            if (chessManBean.getLayoutBean().getWith() > 0) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
                return;
            }
            if (isNeedShowBg) {
                canvas.drawRoundRect(rectF, radius, radius, paint);
            }
            if (isNeedShowError) {
                canvas.drawRect(errorRect, errorPaint);
            }
        }
    }


    private boolean isNotified;
    private boolean foundValidPosition;

    private boolean isCellMoved;

    private boolean isMove2Left;
    private boolean isBound2X;
    private boolean isMove2Top;
    private boolean isBound2Y;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When dragging is disabled, events go straight to the default click handling.
        if (!canDrag) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        switch (action) {
            // Raw screen coordinates are used so the deltas do not shift as the view's own
            // translation changes.
            case MotionEvent.ACTION_DOWN:
                isDragged = false;
                foundValidPosition = false;
                isBound2X = false;
                isBound2Y = false;
                isCellMoved = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are updated only once a drag has started. Before that, the delta
                // is measured from the down point, so small moves add up until they pass the touch
                // slop.
                transX = event.getRawX() - lastX;
                transY = event.getRawY() - lastY;
                if ((!isDragging && Math.abs(transX) > viewConfiguration.getScaledTouchSlop())
                        || Math.abs(transY) > viewConfiguration.getScaledTouchSlop()) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Raising Z draws the dragged piece above its siblings. It is reset to 0 on
                    // release.
                    setZ(1);
                    if (transX != 0) {//边界校验,在左右两侧边界
                        // Example: parentWidth 1000, width 200, translation 750, transX 100. Then
                        // 750 + 100 + 200 = 1050, which is over 1000, so the move is rejected.
                        // Because the move is rightward, the piece is pinned at 1000 - 200 = 800.
                        if (checkValidBoundX()) {
                            isBound2X = false;
                            setTranslationX(getTranslationX() + transX);
                        } else {
                            isBound2X = true;
                            isMove2Left = transX < 0;
                            scroll2BoundX();
                        }
                        lastX = event.getRawX();
                    }
                    if (transY != 0) {//边界校验,在上下两侧边界
                        if (checkValidBoundY()) {
                            isBound2Y = false;
                            setTranslationY(getTranslationY() + transY);
                        } else {
                            isBound2Y = true;
                            isMove2Top = transY < 0;
                            scroll2BoundY();
                        }
                        lastY = event.getRawY();
                    }
                    if (transX != 0 || transY != 0) {
                        // The piece's current cells are released first, so findPosition in
                        // checkFrame does not count the piece against itself.
                        if (iMove != null) {
                            iMove.resetArea(chessManBean);
                        }
                        foundValidPosition = checkFrame();
                        updateIntersects(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // isDragged keeps its value after release. computeScroll relies on it to run the
                // snap animation, and only the next ACTION_DOWN clears it.
                isDragged = isDragging;
                isDragging = false;
                setZ(0);
                updateIntersects(true);
                // Allows computeScroll to send moveStop once for this gesture.
                isNotified = false;
                if (foundValidPosition) {
                    XGIMILOG.D("bean foundValidPosition true tempBean:" + tempBean.toString());
                    // isCellMoved is compared before copyFromBean overwrites the old cells.
                    isCellMoved = chessManBean.isMoved(tempBean);
                    chessManBean.copyFromBean(tempBean);
                    smoothScroll(chessManBean.toFrame());
                    if (iMove != null) {
                        // On both branches the area is filled again. A valid drop fills the new
                        // cells, and an invalid one fills the old cells that were released during
                        // the move.
                        iMove.fillArea(chessManBean);
                    }
                } else {
                    XGIMILOG.D("bean foundValidPosition false");
                    if (iMove != null) {
                        iMove.fillArea(chessManBean);
                    }
                    smoothScroll(chessManBean.toFrame());
                }
                break;
        }
        // After a drag, up events are consumed, so the default handling does not also report a
        // click.
        if (isDragged) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean checkValidBoundX() {
        XGIMILOG.D("lastX:" + lastX + " getTranslationX:" + getTranslationX() + " transx:" + transX + " getwidth:" + getWidth() + " parentWidth:" + parentWidth + " move2left:" + isMove2Left);
        // True only if the view, moved by transX, stays within 0 and parentWidth.
        return getTranslationX() + transX >= 0 && getTranslationX() + transX + getWidth() <= parentWidth;
    }

    /**
     * Pins the piece to the left edge or right edge, depending on the direction stored in
     * isMove2Left.
     */
    private void scroll2BoundX() {
        if (isMove2Left) {
            setTranslationX(0);
        } else {
            setTranslationX(parentWidth - getWidth());
        }
    }

    private boolean checkValidBoundY() {
        // This check and scroll2BoundY below mirror the X versions, using parentHeight and
        // isMove2Top.
        return getTranslationY() + transY >= 0 && getTranslationY() + transY + getHeight() <= parentHeight;
    }

    private void scroll2BoundY() {
        if (isMove2Top) {
            setTranslationY(0);
        } else {
            setTranslationY(parentHeight - getHeight());
        }
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        if (isDragged) {
            if (scroller.computeScrollOffset()) {
                if (isBound2X) {
                    setTranslationX(scroller.getCurrX());
                } else {
                    setTranslationXAdjust(scroller.getCurrX());
                }
                if (isBound2Y) {
                    setTranslationY(scroller.getCurrY());
                } else {
                    setTranslationYAdjust(scroller.getCurrY());
                }
                invalidate();
            } else if (isCellMoved) {
                // Once the animation has finished, moveStop fires at most once per gesture, and
                // only if the piece landed on different cells.
                if (iGesture != null && !isNotified) {
                    isNotified = true;
                    iGesture.moveStop(true);
                }
            }
        }
    }


    private RectF tempRect = new RectF();
    private ChessManBean tempBean;

    /**
     * Sets the size in cells with the position at 0,0 and leaves the end cells unset. tempBean
     * gets the same size but no position, because checkFrame fills it in while dragging.
     */
    public void create(int xCell, int yCell, float cellSize) {
        chessManBean = new ChessManBean();
        chessManBean.setxCell(xCell);
        chessManBean.setyCell(yCell);
        chessManBean.setCellSize(cellSize);
        chessManBean.setFromX(0);
        chessManBean.setFromY(0);
        tempBean = new ChessManBean();
        tempBean.setxCell(xCell);
        tempBean.setyCell(yCell);
        tempBean.setCellSize(cellSize);
    }

    public void create(int xCell, int yCell, int fromX, int fromY, float cellSize) {
        chessManBean = new ChessManBean();
        chessManBean.setxCell(xCell);
        chessManBean.setyCell(yCell);
        chessManBean.setCellSize(cellSize);
        chessManBean.setFromX(fromX);
        chessManBean.setFromY(fromY);
        // End cells are inclusive. For example, fromX 2 with xCell 3 gives endX 4.
        chessManBean.setEndX(fromX + xCell - 1);
        chessManBean.setEndY(fromY + yCell - 1);
        tempBean = new ChessManBean();
        tempBean.setxCell(xCell);
        tempBean.setyCell(yCell);
        tempBean.setCellSize(cellSize);
    }

    /**
     * Creates no tempBean and removes the padding that init added.
     */
    public void create(LayoutBean layoutBean) {
        chessManBean = new ChessManBean();
        chessManBean.setLayoutBean(layoutBean);
        setPadding(0, 0, 0, 0);
    }

    public ChessManBean getChessManBean() {
        return chessManBean;
    }

    /**
     * Converts the view's current position into candidate cells in tempBean. The result is valid
     * only if that conversion succeeds and IMove confirms the cells are free. Without an IMove,
     * the result is always false, so a drop returns the piece to its old cells.
     */
    private boolean checkFrame() {
        tempRect.set(getX(), getY(), getWidth(), getHeight());
        boolean isFound = tempBean.toBean(tempRect);
        XGIMILOG.D("bean toBean " + isFound);
        if (isFound && iMove != null) {
            return iMove.findPosition(tempBean);
        } else {
            return false;
        }
    }


    public void setiGesture(IGesture iGesture) {
        this.iGesture = iGesture;
    }

    public void setiMove(IMove iMove) {
        this.iMove = iMove;
    }

    private Rect curHitRect = new Rect();
    private Rect targetHitRect = new Rect();

    /**
     * With isReset set, every sibling piece is cleared. Otherwise, each sibling whose hit rect
     * intersects this one is tinted. getHitRect includes translation, so the rects follow the
     * dragged position. The view itself and any child that is not a ChessManView are skipped.
     */
    public void updateIntersects(boolean isReset) {
        ViewGroup parent = (ViewGroup) getParent();
        getHitRect(curHitRect);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ChessManView) {
                ChessManView chess = (ChessManView) child;
                if (chess == this) {
                    continue;
                }
                if (isReset) {
                    chess.updateColor(false);
                } else {
                    chess.getHitRect(targetHitRect);
                    if (curHitRect.intersects(targetHitRect.left, targetHitRect.top, targetHitRect.right, targetHitRect.bottom)) {
                        XGIMILOG.D("intersects:" + i + " curHit:" + curHitRect + " targetHit:" + targetHitRect);
                        chess.updateColor(true);
                    } else {
                        chess.updateColor(false);
                    }
                }
            }
        }
    }

    public boolean isMoving() {
        return isDragging;
    }


    private Scroller scroller;
    private ViewConfiguration viewConfiguration;

    /**
     * Animates the translation from its current value to the target's left and top over the
     * Scroller's default duration. The offsets are truncated to int.
     */
    private void smoothScroll(RectF target) {
        if (target == null) {
            return;
        }
        scroller.startScroll((int) getTranslationX(), (int) getTranslationY(), (int) (target.left - getTranslationX()),
                (int) (target.top - getTranslationY()));
        invalidate();
    }


    public void setiClick(IClick iClick) {
        this.iClick = iClick;
    }

    public interface IClick {
        void onClick();
    }

    public interface IGesture {
        void moveStop(boolean isMove);
    }

    public interface IMove {
        void fillArea(ChessManBean chessManBean);

        void resetArea(ChessManBean chessManBean);

        boolean findPosition(ChessManBean chessManBean);
    }

    /**
     * The grid cells are released after removal, so other pieces can use them.
     */
    public void deleteChessMan() {
        ((ViewGroup) getParent()).removeView(this);
        if (iMove != null) {
            iMove.resetArea(chessManBean);
        }
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setNeedShowBg(boolean needShowBg) {
        isNeedShowBg = needShowBg;
    }

    public void setTranslationXAdjust(float translationX) {
        setTranslationX(translationX);
    }

    public void setTranslationYAdjust(float translationY) {
        setTranslationY(translationY);
    }

    public void setDashBoardWidth (float dashBoardWidth) {
        this.dashBoardWidth = dashBoardWidth;
    }
}
