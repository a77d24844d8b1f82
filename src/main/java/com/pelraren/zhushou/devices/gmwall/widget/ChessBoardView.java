/*
 * Draws a ROW-by-COLUMN grid of square cells behind the piece views it holds as children, and
 * keeps a ChessBoardBean that records which cells are taken. init() builds the paints once.
 * onSizeChanged() derives cellSize from the width and, when the width does not split evenly into
 * COLUMN cells, resizes the layout to a whole number of cells. onDraw() then places every line and
 * dot at multiples of cellSize. getCellSize() returns 0 until the first size change with a
 * positive width.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.zhushou.devices.gmwall.bean.ChessBoardBean;
import com.pelraren.zhushou.res.R;

public class ChessBoardView extends BaseChessView {

    //行数
    private int ROW = 6;

    //列数
    private int COLUMN = 12;

    //边框大小
    private float borderWidth = 0;

    //圆角大小
    private int radius = 0;

    //虚线颜色
    private int dashColor = 0;

    //虚线大小
    private float dashBorderWidth = 0;

    //虚线宽度
    private float dashSize = 0;

    //棋盘所绘制的边框
    private Paint paint;
    //绘制矩形边框的类
    private RectF rectF;
    //设置棋盘虚线信息
    private Paint dashPaint;
    //虚线路径
    private Path dashPath;
    //dashPaint路径样式
    private DashPathEffect dashPathEffect;

    /**
     * Border colour, used both for the rounded outer frame and for the intersection dots.
     */
    private int color_2;
    private Paint circlePaint;
    private float circleRadius;

    public ChessBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ChessBoardView(Context context) {
        this(context, null);
    }

    public ChessBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //存储棋盘上的每个格子信息
    ChessBoardBean chessBoardBean;

    /**
     * Builds the paints from dimension and colour resources once; onDraw only reuses them and the
     * shared RectF and Path, so a frame allocates no new objects.
     */
    private void init() {
        //初始化数据格
        chessBoardBean = new ChessBoardBean();

        //允许调用View的onDraw()方法
        setWillNotDraw(false);

        //实例化Paint，并设置基本信息
        paint = new Paint();
        paint.setAntiAlias(true);

        borderWidth = ResourceUtil.INSTANCE.getFloatDimen(R.dimen.dp_2);

        //实例化RecF,并设置ROUND角度
        rectF = new RectF();
        radius = ResourceUtil.INSTANCE.getIntDimen(R.dimen.dp_8);

        //设置最外层边框颜色并配置paint
        color_2 = ResourceUtil.INSTANCE.getColor(R.color.gm_wall_chess_board_border);
        paint.setColor(color_2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);

        //实例化棋盘信息
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashColor = ResourceUtil.INSTANCE.getColor(R.color.gm_wall_chess_board_dash);
        dashBorderWidth = ResourceUtil.INSTANCE.getFloatDimen(R.dimen.dp_1);
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dashBorderWidth);
        dashPath = new Path();
        dashSize = ResourceUtil.INSTANCE.getFloatDimen(R.dimen.dp_5);
        // Dashes and gaps are both dashSize long with phase 0, so each grid line starts with a
        // full dash.
        dashPathEffect = new DashPathEffect(new float[]{dashSize, dashSize}, 0);
        dashPaint.setPathEffect(dashPathEffect);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(color_2);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        circleRadius = ResourceUtil.INSTANCE.getFloatDimen(R.dimen.dp_2);



        //启用子View的自定义绘制顺序
        setChildrenDrawingOrderEnabled(true);

        //初始化完成后重绘
        post(() -> {
            invalidate();
        });

    }

    //格子大小
    private int cellSize = 0;

    /**
     * Sets cellSize to w / COLUMN, rounded. For w = 1200 and 12 columns that is exactly 100, and
     * the layout is left alone, height included. For w = 1000 it is 83.33, so cellSize becomes 83
     * and the layout params become 996 by 498, exactly 12 by 6 whole cells.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0) {
            int pieceMaxWidth = w;
            double dt = (double) pieceMaxWidth * 1.00 / (double) COLUMN;

            if (Math.round(dt) == dt) {
                cellSize = (int) Math.round(dt);
            } else {
                cellSize = (int) Math.round(dt);
                int huaGongHeight = cellSize * COLUMN;
                int bgCalHeight = cellSize * ROW;
                //修改高度和宽度重新生成
                getLayoutParams().height = bgCalHeight;
                getLayoutParams().width = huaGongHeight;

                // The relayout is posted rather than run inside this callback. If the parent
                // grants the new width, the next size pass sees a width that divides evenly and
                // takes the first branch.
                post(() -> {
                    requestLayout();
                    invalidate();
                });

            }
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Draws nothing while isDrawSelf is false. Otherwise it paints the dashed interior lines, then
     * the dots, then the rounded frame last, so the frame sits on top of the line ends.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!isDrawSelf) {
            return;
        }
        int height = getHeight();
        int width = getWidth();

        // Only ROW - 1 interior lines are drawn; the outer edges are left to the frame. With 6
        // rows that is 5 lines, at cellSize through 5 * cellSize.
        for (int i = 0; i < ROW - 1; i++) {
            dashPath.moveTo(0, (i + 1) * cellSize);
            dashPath.lineTo(width, (i + 1) * cellSize);
            canvas.drawPath(dashPath, dashPaint);
        }

        for (int i = 0; i < COLUMN - 1; i++) {
            dashPath.moveTo((i + 1) * cellSize, 0);
            dashPath.lineTo((i + 1) * cellSize, height);
            canvas.drawPath(dashPath, dashPaint);
        }

        for (int h = 0; h < ROW - 1; h++) {
            for (int l = 0; l < COLUMN - 1; l++) {
                // Places one dot on each interior crossing, 5 by 11 = 55 for the default grid.
                // Each dot is shifted by half the dash stroke width.
                canvas.drawCircle((l + 1) * cellSize + dashBorderWidth / 2, (h + 1) * cellSize + dashBorderWidth / 2, circleRadius, circlePaint);
            }
        }

        rectF.set(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    public float getCellSize() {
        return cellSize;
    }

    public float getDashBoarderSize() {
        return dashBorderWidth;
    }

    public ChessBoardBean getChessBoardBean() {
        return chessBoardBean;
    }

    /**
     * 重置数据和界面
     */
    public void resetAllArea() {
        // Clears both the child piece views and the occupancy in chessBoardBean, so the two stay
        // in step.
        removeAllViews();
        chessBoardBean.resetAllArea();
    }
}
