/*
 * LinearLayout with a setWidth that writes the pixel width into its existing layout params, then
 * requests a new layout and a redraw.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinear extends LinearLayout {
	public MyLinear(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void setWidth(int numberView) {
		getLayoutParams().width = numberView;
		requestLayout();
		invalidate();
	}
}
