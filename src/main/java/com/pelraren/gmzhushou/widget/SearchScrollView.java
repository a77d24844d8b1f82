/*
 * ScrollView that tells a ScroHuaLisener, set through setDown, which way the content is moving.
 * The listener must be set before the first scroll.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pelraren.gmzhushou.callback.ScroHuaLisener;

public class SearchScrollView extends ScrollView {

	private float taiqiY;
	private float rawdown = 0;
	private boolean isShow;
	private float pianyiliang;
	public ScroHuaLisener jinating;

	public SearchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void setDown(ScroHuaLisener jt) {
		jinating = jt;
	}


	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// At the top or the bottom of the content
		if (!canScrollVertically(-1)
				|| !canScrollVertically(1)) {

			jinating.setDown();
		}

		// Moving down 5 or more pixels calls setDown, for example oldt 110 to t 120. A smaller or
		// upward move, such as 112 to 110, calls setup.
		if (t - oldt >= 5) {

			jinating.setDown();
		} else {
			jinating.setup();
		}

	}
}
