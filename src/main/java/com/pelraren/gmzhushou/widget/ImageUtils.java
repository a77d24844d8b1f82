package com.pelraren.gmzhushou.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The older widgets' picture helpers, over the app's own {@link com.pelraren.utils.image.ImageUtils}.
 */
public class ImageUtils {

	/** The drawable's bitmap (ARGB_8888 where one is drawn), or null for none or a kind it can't draw. */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		return com.pelraren.utils.image.ImageUtils.INSTANCE.drawableToBitmap(drawable, true);
	}
}
