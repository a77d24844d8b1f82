/*
 * A ScrollView that reports vertical scrolling to a ScroHuaLisener set through setDown. Near the
 * top it passes the exact offset: t = 80 calls setMove(80). Further down it calls setup when t
 * grows, setDown when t shrinks, and nothing when t is unchanged.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pelraren.gmzhushou.callback.ScroHuaLisener;

public class MyScrollview extends ScrollView {
    /** Offsets up to this are reported one by one; past it only the direction counts. */
    public static final int NEAR_TOP = 120;
    private ScroHuaLisener lisener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDown(ScroHuaLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, only normal scrolling happens.
        if (lisener == null) {
            return;
        }
        if (t <= NEAR_TOP) {
            lisener.setMove(t);
        } else if (t > oldt) {
            lisener.setup();
        } else if (t < oldt) {
            lisener.setDown();
        }
    }
}
