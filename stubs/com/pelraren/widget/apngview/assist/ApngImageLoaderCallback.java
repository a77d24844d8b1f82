// Stand-in for apng-view's ApngImageLoaderCallback (see ApngDrawable): told when a load ends.
package com.pelraren.widget.apngview.assist;

import android.view.View;

public interface ApngImageLoaderCallback {
    void onLoadFinish(boolean success, String imageUrl, View view);
}
