/*
 * Loads an image address into an ImageView with Glide, showing the optional progress view while
 * loading and the optional error view on failure; either view may be null.
 */
package com.pelraren.frame.base.imagebrowserlibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelraren.frame.base.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView, View errorView) {
        // Both views are reset at the start, so a reused view does not keep the state of an
        // earlier load.
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        if (errorView != null) errorView.setVisibility(View.GONE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressView != null) progressView.setVisibility(View.GONE);
                if (errorView != null) errorView.setVisibility(View.VISIBLE);
                // Returning false, here and on success, lets Glide go on with its own handling of
                // the target, so the view is still updated.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressView != null) progressView.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }
}
