/*
 * Forwards drawableToBitmap to com.pelraren.utils.image.ImageUtils, always passing true as its
 * second argument.
 */
package com.pelraren.gmzhushou.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageUtils {

	public static Bitmap drawableToBitmap(Drawable drawable) {
		return com.pelraren.utils.image.ImageUtils.INSTANCE.drawableToBitmap(drawable, true);
	}
}
