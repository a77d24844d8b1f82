/*
 * Draws a green alignment frame over the camera preview: corner brackets around a rectangle given
 * by its top-left offset and size, plus a cross at its centre. CameraActivity builds one from
 * either freshly measured or saved screen-pixel values.
 */
package com.pelraren.controlfordemo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CoverView extends View {

    private float mWindow_w;
    private float mWindow_h;
    private float mScreen_w;
    private float mScreen_h;
    private Paint myPaint = null;
    private static String TAG = "controlfordemo debug --- ";
    private float mFixedy;
    private float mFixedx;

    public CoverView(Context context, float windowWUserCoordinates, float windowHUserCoordinates
            , float screenW, float screenH
            , float fixedxUserCoordinates, float fixedyUserCoordinates
            , float winWPhyCoordinates, float winHPhyCoordinates
            , float fixedxPhyCoordinates, float fixedyPhyCoordinates) {

        super(context);
        myPaint = new Paint();
        this.mWindow_w = windowWUserCoordinates;
        this.mWindow_h = windowHUserCoordinates;
        this.mScreen_w = screenW;
        this.mScreen_h = screenH;
        this.mFixedx = fixedxUserCoordinates;
        this.mFixedy = fixedyUserCoordinates;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left, top, right, bot;

        myPaint.setAntiAlias(true);
        myPaint.setColor(Color.parseColor("#000000"));
        myPaint.setAlpha(100);
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setStrokeWidth(5);
        myPaint.setShadowLayer(10, 15, 15, 0xff00ff00);


        // 绘制绿色边框
        myPaint.setAntiAlias(true);
        // A shadow radius of 0 removes the shadow layer set just above, so the frame is drawn
        // without a shadow.
        myPaint.setColor(Color.GREEN);
        myPaint.setAlpha(250);
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setStrokeWidth(6);
        myPaint.setShadowLayer(0, 15, 15, 0xff0000ff);

        // Each corner gets two 120 px arms, each starting 2 px past the corner so the 6 px strokes
        // overlap and the corner looks closed. Example with the CameraActivity window: left 450,
        // top 135, right 1890, bottom 945.
        left = mFixedx + 0.0f;
        top = mFixedy + 0.0f;
        right = left + mWindow_w - 0.0f;
        bot = top + mWindow_h - 0.0f;
        // top left 上左侧横线
        canvas.drawLine(left - 2, top, left + 120, top, myPaint);
        //top left 左上侧竖线
        canvas.drawLine(left, top - 2, left, top + 120, myPaint);

        // top right 上右侧横线
        canvas.drawLine(right + 2, top, right - 120, top, myPaint);

        // top right 右上侧竖线
        canvas.drawLine(right, top - 2, right, top + 120, myPaint);

        // bot left 左下竖线
        canvas.drawLine(left, bot + 2, left, bot - 120, myPaint);

        // bot left 下左横线
        canvas.drawLine(left - 2, bot, left + 120, bot, myPaint);

        // bot right 下右侧横线
        canvas.drawLine(right + 2, bot, right - 120, bot, myPaint);

        // bot right 右下侧竖线
        canvas.drawLine(right, bot + 2, right, bot - 120, myPaint);

        // 中心十字
        float windowCenterX = left + mWindow_w / 2.0f;
        // For the example window the centre is (1170, 540); the cross reaches 50 px each way with
        // a thinner 3 px stroke.
        float windowCenterY = top + mWindow_h / 2.0f;
        myPaint.setStrokeWidth(3);
        canvas.drawLine(windowCenterX - 50, windowCenterY, windowCenterX + 50, windowCenterY, myPaint);
        canvas.drawLine(windowCenterX, windowCenterY - 50, windowCenterX, windowCenterY + 50, myPaint);
    }

}
