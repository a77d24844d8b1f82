/*
 * Draws the blurred backdrop supplied by RealtimeBlurView inside a rounded rectangle, tints it
 * with the overlay color, and centers one line of text on top. onMeasure sizes the view from that
 * text, so setText requests a new layout while setColor only redraws. Text size and corner radius
 * are read at draw time, so their setters take effect on the next redraw.
 */
package com.pelraren.zhushou.devices.gmwall.ui.blurwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

public class CustomShapeBlurView extends RealtimeBlurView {

    private String text;
    private float textSize;
    private int color;
    private int radius;

    Paint mPaint = new Paint();

    /**
     * Only right and bottom are updated while drawing, so left and top stay 0 and the shape always
     * starts at the view's origin.
     */
    RectF mRectF = new RectF();

    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void init(String text, int textSize, int color, int radius) {
        this.text = text;
        this.textSize = textSize;
        this.color = color;
        this.radius = radius;
    }


    /**
     * The paint is reset between the bitmap, overlay and text passes so the shader does not carry
     * over into the later passes. Nothing is drawn when blurBitmap is null.
     */
    @Override
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurBitmap, int overlayColor) {
        if (blurBitmap != null) {
            mRectF.right = getWidth();
            mRectF.bottom = getHeight();

            mPaint.reset();
            mPaint.setAntiAlias(true);
            BitmapShader shader = new BitmapShader(blurBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            Matrix matrix = new Matrix();
            //保证图片铺满view
            float scale = mRectF.width() / blurBitmap.getWidth();
            // Each axis scales on its own to stretch the bitmap over the view: a 50x15 bitmap in a
            // 200x60 view scales by 4 on both axes, while a 200x40 view gives 4 and about 2.67.
            float scaleY = mRectF.height() / blurBitmap.getHeight();
            matrix.postScale(scale, scaleY);
            shader.setLocalMatrix(matrix);

            mPaint.setShader(shader);
            canvas.drawRoundRect(mRectF, radius, radius, mPaint);

            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(overlayColor);
            canvas.drawRoundRect(mRectF, radius, radius, mPaint);

            // 绘制文字
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(textSize);
            // With a height of 60, an ascent of -20 and a descent of 5, the text box is 25 tall,
            // (60 - 25) / 2 = 17.5, and subtracting the ascent places the baseline at 37.5.
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // 求出文字高度 descent文字下边线 ascent文字上边线 文字高度就是下边线减上边线
            // 公式就是 (控件的高度 - 文本高度）/2 - 文本的上边线
            float baseline = (getHeight() - (fontMetrics.descent - fontMetrics.ascent)) / 2 - fontMetrics.ascent;
            mPaint.setColor(color);
            // Centers the text horizontally: a 100-wide string in a 200-wide view starts at x =
            // 50, truncated to an int.
            float textWidth = getTextWidth(text,textSize);
            //文字的左边坐标
            int sx = (int)((getWidth() - textWidth)/2);
            canvas.drawText(getText(), sx, baseline, mPaint);
        }
    }

    /**
     * The parent's measure specs are ignored. Left padding is doubled to cover both sides, and top
     * padding is doubled to cover top and bottom, so text measuring 100 by 25 with paddingLeft 10
     * and paddingTop 5 gives 120 by 35.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int)getTextHeight(text,textSize);
        int width =(int)getTextWidth(text,textSize);
        setMeasuredDimension(width+getPaddingLeft()*2,textHeight+getPaddingTop()*2);
    }


    private float getTextWidth(String text,float textSize) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }


    /**
     * The height comes from the font's ascent and descent at this size, so it is the same for any
     * string, including an empty one.
     */
    public static float getTextHeight(String text, float textSize) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return (fontMetrics.descent - fontMetrics.ascent);
    }
}
