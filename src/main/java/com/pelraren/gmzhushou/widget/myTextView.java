package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line name that scrolls as a marquee without holding the focus: it reports itself focused,
 * so the marquee runs while the focus stays on the poster around it.
 */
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
