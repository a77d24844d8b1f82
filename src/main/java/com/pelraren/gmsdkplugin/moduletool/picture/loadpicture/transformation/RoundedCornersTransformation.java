/*
 * Glide draws the whole source through a shader onto a pooled bitmap of the same size, clipped to
 * a rounded rectangle. Radius and margin shape both the cache key and equality, so instances with
 * equal settings share cached results.
 */
package com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** Glide transformation that rounds the picture's corners by a radius, inset by a margin. */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth(), h = source.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is not shifted, so the margin crops the picture rather than shrinking it, and
        // the margin stays transparent. Example: w 100, h 80 and margin 5 give a rounded rectangle
        // from (5,5) to (95,75).
        new Canvas(out).drawRoundRect(new RectF(margin, margin, w - margin, h - margin), radius, radius, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The name prefix keeps this key apart from other transformations that use the same
        // numbers.
        messageDigest.update(("RoundedCornersTransformation" + radius + "," + margin).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ("RoundedCornersTransformation" + radius + "," + margin).hashCode();
    }
}
