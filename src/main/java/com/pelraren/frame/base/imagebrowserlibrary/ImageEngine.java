/*
 * Contract for loading an image URL into an ImageView, given progress and error views.
 */
package com.pelraren.frame.base.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View errorView);
}
