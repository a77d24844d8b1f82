/*
 * A Glide bitmap transformation that crops the centre square of a picture and paints it as a
 * circle. When the border width is above zero, it also strokes a coloured ring on the circle's
 * edge. The border settings feed the disk cache key, equals and hashCode alike. Glide therefore
 * treats two instances with equal settings as the same transformation and keeps the results of
 * differing ones apart.
 */
package com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleWithBorderTransformation extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    public CircleWithBorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Centre crop: a 200x100 source gives size 100, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2, y = (source.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
        // The result is size by size; the requested outWidth and outHeight are not used.
        Bitmap out = pool.get(size, size, Bitmap.Config.ARGB_8888);
        out.setHasAlpha(true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The radius is pulled in by half the border so that the stroke, centred on that line,
        // ends at the bitmap's edge. Example: size 100 and border 4 give r 50 and radius 48, with
        // a ring from 46 to 50.
        canvas.drawCircle(r, r, r - borderWidth / 2f, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("CircleWithBorderTransformation" + borderWidth + "," + borderColor).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleWithBorderTransformation && ((CircleWithBorderTransformation) o).borderWidth == borderWidth && ((CircleWithBorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ("CircleWithBorderTransformation" + borderWidth + "," + borderColor).hashCode();
    }
}
