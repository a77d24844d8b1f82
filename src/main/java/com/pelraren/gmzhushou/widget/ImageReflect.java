/*
 * Makes faded, mirrored strips of a bitmap to draw under a picture.
 */
package com.pelraren.gmzhushou.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class ImageReflect {

	/**
	 * Takes up to height rows ending offset rows above the bottom of src, flips them upside down
	 * and fades them. For example, with src 100 tall, height 30 and offset 10, rows 60 to 89 are
	 * copied with row 89 on top. It returns null for a null src or when the offset leaves no rows.
	 */
	public static Bitmap createCutReflectedImage(Bitmap src, int height, int offset) {
		if (src == null) {
			return null;
		}
		int h = Math.min(height, src.getHeight() - offset);
		if (h <= 0) {
			return null;
		}
		Matrix flip = new Matrix();
		flip.preScale(1, -1);
		Bitmap reflected = Bitmap.createBitmap(src, 0, src.getHeight() - offset - h, src.getWidth(), h, flip, false);
		Bitmap out = Bitmap.createBitmap(src.getWidth(), h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.drawBitmap(reflected, 0, 0, null);
		Paint fade = new Paint();
		// DST_IN keeps the reflection's colours and scales their alpha by the gradient, from about
		// half at the top to fully transparent at the bottom.
		fade.setShader(new LinearGradient(0, 0, 0, h, 0x80ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
		fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, 0, src.getWidth(), h, fade);
		return out;
	}
}
