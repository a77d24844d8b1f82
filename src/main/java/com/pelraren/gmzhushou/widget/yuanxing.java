/*
 * Draws the image clipped to a circle centred in the view.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view drawn inside a circle (the cover or the user's picture).
 */
public class yuanxing extends ImageView {
	private final Path clip = new Path();

	public yuanxing(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		// The radius is half the shorter side, and the path is rebuilt on each draw so size
		// changes apply; a 200×120 view gets radius 60.
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// Save and restore limit the clip to this image's own drawing.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
