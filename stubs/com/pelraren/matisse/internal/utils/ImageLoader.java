// Stand-in for the Matisse picker's internal image loader (com.pelraren.matisse.internal.utils, not in
// the first commit and served by no registry): loads a local picture file, or a thumbnail by URL,
// into an ImageView with Glide.
package com.pelraren.matisse.internal.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void loadImageFromFile(ImageView view, String path) {
        if (path == null || path.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(new File(path)).into(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadImageFromFileWithListener(ImageView view, String path, RequestListener listener) {
        if (path == null || path.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(new File(path)).listener((RequestListener<Drawable>) listener).into(view);
    }

    public void loadThumbnail(int resize, int placeholder, ImageView view, String url) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).override(resize).into(view);
    }
}
