/*
 * Draws the capture frame over the camera preview from a top-left point and a window size in
 * screen pixels. It paints a thin outline, thick corner brackets, a translucent mask over
 * everything outside the window, then a three-by-three grid inside it. CameraActivity supplies the
 * values from saved or freshly computed geometry.
 */
package com.pelraren.zhushou.devices.tool.curtain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class CoverView extends View {
    private Paint mPaint = new Paint();
    private int mMaskColor =  Color.parseColor("#4D000000");
    private float mWindowW;
    private float mWindowH;
    private float mWidth;
    private float mHeight;
    private float mFixedx;
    private float mFixedy;
    private static String TAG = "controlfordemo debug --- ";

    /**
     * Only the first six geometry values are stored; drawing uses fixedx and fixedy as the
     * top-left corner and windowW and windowH as the size.
     */
    public CoverView(Context context, float windowW, float windowH, float width, float height, float fixedx, float fixedy, float windowLeft, float windowTop, float windowRight, float windowBottom) {
        super(context);
        mWindowW = windowW;
        mWindowH = windowH;
        mWidth = width;
        mHeight = height;
        mFixedx = fixedx;
        mFixedy = fixedy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制边框
        drawBorderLine(canvas);
        // fixedx，fixedy是边框左上角的点

        // 绘制画笔
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#5295FF"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(12);


        // start加上起始点，end减去结束点

        // x的起点
        float  Start_x = 0;
        // Start is the window's top-left corner, and End holds the window width and height, which
        // are added to Start for the right and bottom edges.
        Start_x = mFixedx + Start_x;

        // y的起点
        float Start_y = 0;
        Start_y = mFixedy + Start_y;

        // x的end
        float End_x = 0;
        End_x = mWindowW - End_x;

        // y的end
        float End_y = 0;
        End_y = mWindowH - End_y;

        // 左上角横竖各一
        canvas.drawLine(Start_x - 6, Start_y, Start_x + 120, Start_y, mPaint);
        canvas.drawLine(Start_x, Start_y - 6, Start_x, Start_y + 120, mPaint);

        // 右上角横竖各一
        canvas.drawLine(Start_x + End_x + 6, Start_y, Start_x + End_x - 120, Start_y, mPaint);
        canvas.drawLine(Start_x + End_x, Start_y - 6, Start_x + End_x, Start_y + 120, mPaint);

        // 左下角横竖各一
        canvas.drawLine(Start_x, Start_y + End_y + 6, Start_x, Start_y + End_y - 120, mPaint);
        canvas.drawLine(Start_x - 6, Start_y + End_y, Start_x + 120, Start_y + End_y, mPaint);

        // 右下角横竖各一
        canvas.drawLine(Start_x + End_x + 6, Start_y + End_y, Start_x + End_x - 120, Start_y + End_y, mPaint);
        canvas.drawLine(Start_x + End_x, Start_y + End_y + 6, Start_x + End_x, Start_y + End_y - 120, mPaint);


        // The mask is drawn after the brackets and stops 6 px outside the window, the outer edge
        // of the 12 px bracket strokes, so the brackets stay uncovered.
        drawMask(canvas);
        drawGridLine(canvas);
    }

    private void drawMask(Canvas canvas){
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if(mMaskColor != 0){
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mMaskColor);

            // 绘制的区域为整个矩形区域扣去画面,左上右下
            // 上
            canvas.drawRect(0, 0, width, mFixedy - 6, mPaint);

            // 左
            canvas.drawRect(0, mFixedy - 6, mFixedx - 6, mFixedy + mWindowH + 6, mPaint);

            // 右
            canvas.drawRect(mFixedx + mWindowW + 6, mFixedy - 6, width, mFixedy + mWindowH + 6, mPaint);

            // 下
            canvas.drawRect(0, mFixedy + mWindowH + 6, width, height, mPaint);

        }
    }

    // 绘制绿色框框,fixedx fixedy是左上角的坐标，通过加上宽度和高度得到右下角的坐标
    private void drawBorderLine(Canvas canvas){
        // The outline sits 4 px outside the window; the int casts drop fractions, so 866.25
        // becomes 866.
        Rect borderRect = new Rect((int)mFixedx - 4 , (int)mFixedy - 4, (int)mFixedx + (int)mWindowW + 4, (int)mFixedy + (int)mWindowH + 4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        mPaint.setStrokeWidth(2);
        canvas.drawRect(borderRect, mPaint);
    }

    private void drawGridLine(Canvas canvas){
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        mPaint.setStrokeWidth(2);
        // 画两横两竖，得到井字形状
        // 上面的线
        canvas.drawLine(mFixedx - 2, mFixedy + mWindowH / 3, mFixedx + mWindowW + 2, mFixedy + mWindowH / 3, mPaint);
        // 下面的线
        canvas.drawLine(mFixedx - 2, mFixedy + (mWindowH / 3) * 2, mFixedx + mWindowW + 2, mFixedy + (mWindowH / 3)* 2, mPaint);
        // 左面的线
        canvas.drawLine(mFixedx + mWindowW / 3, mFixedy - 2, mFixedx + mWindowW / 3, mFixedy + mWindowH + 2, mPaint);
        // 右边的线
        canvas.drawLine(mFixedx + (mWindowW / 3) * 2, mFixedy - 2, mFixedx + (mWindowW / 3) * 2, mFixedy + mWindowH + 2, mPaint);
    }
}
