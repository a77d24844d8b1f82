/*
 * RelativeLayout whose width can be changed at run time. setWidth writes into the existing layout
 * params, so the view must already be attached to a parent.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyLRelayout extends RelativeLayout {
	public MyLRelayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	public MyLRelayout(Context context) {
		super(context);
	}
	public void setWidth(int width){
		 getLayoutParams().width = width;
		 requestLayout();
		 invalidate();
	}
}
