/*
 * Draws a capture-frame overlay around a window rectangle whose top-left is (fixedX, fixedY) and
 * whose size is windowW by windowH. It paints a thin translucent white border 4 pixels outside the
 * window, then blue L-shaped corner marks, then a dark translucent mask over everything more than
 * 6 pixels outside it, and last the lines dividing it into thirds. All steps share one Paint whose
 * style, colour and width each step sets before drawing.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class CoverView extends View {

    private static String TAG = "controlfordemo debug --- ";
    private int mMaskColor = Color.parseColor("#4D000000");

    private Paint mPaint = new Paint();
    private float mWidth;
    private float mHeight;
    private float mWindowW;
    private float mWindowH;
    private float mFixedx;
    private float mFixedy;
    public CoverView(Context context, float windowW, float windowH, float width, float height, float fixedX, float fixedY, float point1x, float point1y, float point2x, float point2y) {
        super(context);
        mWindowW = windowW;
        mWindowH = windowH;
        mWidth = width;
        mHeight = height;
        mFixedx = fixedX;
        mFixedy = fixedY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        drawBorderLine(canvas);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#5295FF"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(12);
        float x = mFixedx + 0;
        float y = mFixedy + 0;
        float width = mWindowW - 0;
        float height = mWindowH - 0;

        // Each mark has two arms drawn 12 wide; starting 6 pixels past the corner lets the
        // horizontal arm cover the outer half of the vertical arm's stroke, so the corner is
        // filled square.
        canvas.drawLine(x-6, y, x+120, y, mPaint);
        canvas.drawLine(x, y-6, x, y+120, mPaint);
        canvas.drawLine(x + width+6, y, x + width - 120, y, mPaint);
        canvas.drawLine(x + width, y-6, x + width, y + 120, mPaint);
        canvas.drawLine(x, y + height+6, x, y + height - 120, mPaint);
        canvas.drawLine(x-6, y + height, x+120, y + height, mPaint);
        canvas.drawLine(x + width+6, y + height, x + width - 120, y + height, mPaint);
        canvas.drawLine(x + width, y + height+6, x + width, y + height - 120, mPaint);

        //遮罩画矩形
        drawMask(canvas);
        //画窗口网格
        drawGridLine(canvas);

    }

    /**
     * Four rectangles (top band, left and right strips, bottom band) leave a hole 6 pixels larger
     * than the window on every side, which is where the 12-wide corner strokes end, so the mask
     * never dims them. Example: a window at (100, 200) sized 300 by 400 leaves the hole from (94,
     * 194) to (406, 606).
     */
    private void drawMask(Canvas canvas) {
        int mCanvasWidth = canvas.getWidth();
        int mCanvasHeight = canvas.getHeight();
        // A colour of 0 is fully transparent, so drawing it would show nothing.
        if (mMaskColor != 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mMaskColor);
            canvas.drawRect(0, 0, mCanvasWidth, mFixedy-6, mPaint);
            canvas.drawRect(0, mFixedy-6, mFixedx-6, mFixedy + mWindowH+6, mPaint);
            canvas.drawRect(mFixedx + mWindowW+6, mFixedy-6, mCanvasWidth, mFixedy + mWindowH+6, mPaint);
            canvas.drawRect(0, mFixedy + mWindowH+6, mCanvasWidth, mCanvasHeight, mPaint);
        }
    }


    private void drawBorderLine(Canvas canvas) {
        int gap = 4;
        Rect rect = new Rect((int) mFixedx - gap, (int) mFixedy - gap, (int) mFixedx + (int) mWindowW + gap, (int) mFixedy + (int) mWindowH + gap);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        mPaint.setStrokeWidth(2);
        canvas.drawRect(rect, mPaint);
    }

    private void drawGridLine(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        mPaint.setStrokeWidth(2);

        // Rows sit at one and two thirds of windowH, e.g. 300 gives fixedY+100 and fixedY+200;
        // each line overshoots the window by 2 pixels at both ends.
        canvas.drawLine(mFixedx-2, mFixedy + mWindowH / 3, mFixedx + mWindowW+2, mFixedy + mWindowH / 3, mPaint);
        canvas.drawLine(mFixedx-2, mFixedy + mWindowH / 3 * 2, mFixedx + mWindowW+2, mFixedy + mWindowH / 3 * 2, mPaint);
        canvas.drawLine(mFixedx + mWindowW / 3, mFixedy-2, mFixedx + mWindowW / 3, mFixedy + mWindowH+2, mPaint);
        canvas.drawLine(mFixedx + mWindowW / 3 * 2, mFixedy-2, mFixedx + mWindowW / 3 * 2, mFixedy + mWindowH+2, mPaint);

    }

}
