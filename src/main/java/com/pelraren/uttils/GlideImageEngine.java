/*
 * Implements the image browser's ImageEngine with Glide. loadImage fetches url into imageView at
 * normal priority and shows the empty-photo drawable while loading and on failure. It hides the
 * loading view as soon as the request ends, whether the load succeeded or failed.
 */
package com.pelraren.uttils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelraren.frame.base.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final View loading, final View error) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .priority(Priority.NORMAL))
                .placeholder(com.pelraren.matisse.R.drawable.ic_empty_photo)
                .error(com.pelraren.matisse.R.drawable.ic_empty_photo)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false leaves the failure unhandled here, so Glide still
                        // applies the error drawable to imageView.
                        loading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on imageView as
                        // usual.
                        loading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }
}
