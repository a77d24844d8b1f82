/* Stand-in for Android-PullToRefresh's PullToRefreshScrollView: a pull-to-refresh ScrollView. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Ignores attrs, which the library passes to its ScrollView.
        return new ScrollView(context);
    }
}
