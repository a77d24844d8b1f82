/*
 * ScrollView that reports its vertical scroll position to a ScroHuaLisener, both during touch
 * gestures and on every scroll change. The listener is set with setDown, which must be called
 * before the first touch or scroll because each path calls the listener without a null check.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.pelraren.gmzhushou.callback.ScroHuaLisener;

public class GaoSiScrollview extends ScrollView {
	private ListView listveiw;

	private int computeVerticalScrollOffset;
	private boolean isUphuadong=true;
	private boolean isfirst=true;
	private float rawdown=0;
	public ScroHuaLisener jinating;
	public GaoSiScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	public void setDown(ScroHuaLisener jt){
		jinating = jt;
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			computeVerticalScrollOffset = computeVerticalScrollOffset();
			break;
		case MotionEvent.ACTION_MOVE:
			jinating.setMove(computeVerticalScrollOffset());
			Log.e("TAG",computeVerticalScrollOffset()+"");
			break;
		case MotionEvent.ACTION_UP:
			jinating.setMove(computeVerticalScrollOffset());

			break;
		case MotionEvent.ACTION_CANCEL:
			jinating.setMove(computeVerticalScrollOffset());
			break;
		}
		return super.onTouchEvent(ev);
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Scroll changes clamp the reported value: t of 5 reports 0, t of 700 reports 610, and t
		// from 10 to 600 reports nothing here.
		if(t<10)
					jinating.setMove(0);
		if(t>600)
			jinating.setMove(610);
			
	}

}
