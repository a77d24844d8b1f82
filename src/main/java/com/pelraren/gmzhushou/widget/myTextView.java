/*
 * TextView that reports itself focused at all times, so focus-gated behaviour such as marquee
 * scrolling runs without real input focus.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class myTextView extends TextView {

	public myTextView(Context context) {
		super(context);
	}

	public myTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
