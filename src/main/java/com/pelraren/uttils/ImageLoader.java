package com.pelraren.uttils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.SoftReference;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static ImageLoader imageLoader = null;
    /**
     * Read with get() on every load; once the Context has been collected under memory pressure,
     * get() yields null.
     */
    private SoftReference<Context> mContext = null;

    public ImageLoader(Context context) {
        mContext = new SoftReference<>(context);
    }

    public void loadThumbnail(int resize, int placeholder, ImageView imageView, String url) {
        // override(resize, resize) plus centerCrop gives a square, so a resize of 200 yields a
        // 200x200 bitmap.
        Glide.with(mContext.get()).asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }


    public void loadGifThumbnail(int resize, Drawable placeholder, ImageView imageView, Uri url) {
        // asBitmap loads a single still frame, so a GIF shows only its first frame.
        Glide.with(mContext.get()).asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    public void loadThumbnailFromFile(int resize, int placeholder, ImageView imageView, String url) {
        // A null or empty path returns without starting a request, so the view keeps its current
        // image.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(mContext.get()).asBitmap()
                .load("file://" + url)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    public void loadThumbnailFitSizeFromFile(int placeholder, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // getWidth and getHeight are read at call time, so the view should already be laid out
        // when this runs.
        Glide.with(mContext.get()).asBitmap()
                .load("file://" + url)
                .apply(new RequestOptions()
                        .override(imageView.getWidth(), imageView.getHeight())
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    public void loadImage(ImageView imageView, Uri url) {

        Glide.with(mContext.get()).load(url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    public void loadImage(ImageView imageView, String url) {

        Glide.with(mContext.get()).load(url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * @function 根据url从本地读取图片
     */
    public void loadImageFromFile(ImageView imageView, String url) {

        // Center-crops, unlike the other full-size loaders, which use fitCenter.
        Glide.with(mContext.get()).load("file://" + url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .centerCrop())
                .into(imageView);
    }


    public void loadImageByBlur(ImageView imageView, String url) {
        Glide.with(mContext.get()).load(url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .optionalTransform(new BlurTransformation(25, 5))
                .into(imageView);
    }

    /**
     * @function 加载无缓存
     */
    public void loadImageWithoutCache(ImageView imageView, String url) {
        // skipMemoryCache and DiskCacheStrategy.NONE make every call fetch from the source again
        // and store nothing.
        Glide.with(mContext.get()).load(url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter())

                .into(imageView);
    }

    public void loadGifImage(ImageView imageView, Uri org) {

        // asGif requires the source to decode as an animated GIF; other formats fail this request.
        Glide.with(mContext.get()).asGif().load(org)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);


    }
}
