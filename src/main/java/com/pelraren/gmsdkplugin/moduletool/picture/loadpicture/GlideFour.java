/*
 * Loads images into views through Glide, implementing the IPictureLoad contract that
 * PictureManager forwards to. Most loaders switch on a style code from PictureManager (NORMAL,
 * CIRCLE_TYPE or ROUND_TYPE). They build a plain request, a circle-transformed one, or one that is
 * center-cropped and then corner-rounded by radiu, and hand it to the ImageView with placeholder
 * and error drawables. loadBitmap is the exception: it blocks until a decoded Bitmap is ready and
 * passes it, or null, to a callback. Apart from the constant log tag the class keeps no state, so
 * the single instance held by PictureManager can serve every call.
 */
package com.pelraren.gmsdkplugin.moduletool.picture.loadpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelraren.gmsdkplugin.moduletool.listener.OnSendObjectListener;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.transformation.CircleWithBorderTransformation;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.transformation.RoundedCornersTransformation;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.concurrent.ExecutionException;

public class GlideFour implements IPictureLoad {
    private static final String TAG = "GLIDE";

    @Override
    public void loadServerPic(Context context, String url,
                              ImageView view, int placeholder, int error, int type, int radiu) {

        // type picks the style. Any value other than NORMAL, CIRCLE_TYPE or ROUND_TYPE matches no
        // case, so no request is started and the view keeps whatever it already showed.
        // placeholder and error are resource ids: the first is shown while loading, the second if
        // the load fails.
        switch (type) {
            case PictureManager.NORMAL:
                Glide.with(context)
                        .load(url)
                        .placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.CIRCLE_TYPE:
                // CircleWithBorderTransformation is built with two zeros, and no crop runs before
                // it, so it receives the whole decoded image.
                Glide.with(context).load(url)
                        .transform(
                                new CircleWithBorderTransformation(0,0)
                        ).placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.ROUND_TYPE:
                LogUtil.w(TAG, "角度: 最终角度：                                                    " + radiu);
                // Glide applies the transformations in the order given. The corners are therefore
                // cut on the bitmap already cropped to the view's shape. In the reverse order the
                // crop could trim the rounded corners away.
                Glide.with(context).load(url)
                        .transform(
                                new CenterCrop(),
                                new RoundedCornersTransformation(
                                        radiu,0
                                )
                        ).placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
        }
    }

    @Override
    public void loadResourcePic(Context context, int rid,
                                ImageView view, int placeholder, int error, int type, int radiu) {


        // Same three-way style switch as loadServerPic, but the source is a resource id instead of
        // a URL.
        switch (type) {
            case PictureManager.NORMAL:
                Glide.with(context)
                        .load(rid)
                        .placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.CIRCLE_TYPE:
                Glide.with(context).load(rid)
                        .transform(
                                new CircleWithBorderTransformation(0,0)
                        ).placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.ROUND_TYPE:
                LogUtil.w(TAG, "角度: 最终角度：                                                    " + radiu);
                Glide.with(context).load(rid)
                        .transform(
                                new CenterCrop(),
                                new RoundedCornersTransformation(
                                        radiu,0
                                )
                        ).placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
        }
    }

    @Override
    public void loadBytePic(Context context, byte[] bytePic,
                            ImageView view, int placeholder, int error, int type, int radiu, int width, int height) {


        switch (type) {
            case PictureManager.NORMAL:
                Glide.with(context)
                        .load(bytePic)
                        .placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.CIRCLE_TYPE:
                Glide.with(context).load(bytePic)
                        .transform(
                                new CircleWithBorderTransformation(0,0)
                        ).placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.ROUND_TYPE:
                LogUtil.w(TAG, "角度: 最终角度：                                                    " + radiu);
                // Only this branch calls override(width, height); the NORMAL and CIRCLE_TYPE
                // branches size to the view. For example, width 300 and height 300 decode at that
                // size, and CenterCrop then yields exactly 300 by 300 before the corners are
                // rounded.
                Glide.with(context).load(bytePic)
                        .transform(
                                new CenterCrop(),
                                new RoundedCornersTransformation(
                                        radiu,0
                                )
                        ).placeholder(placeholder)
                        .override(width,height)
                        .error(error)
                        .into(view);
                break;
        }
    }

    @Override
    public void loadGIFFromLocal(ImageView view, int rid) {
        // No asGif or asBitmap call is made, so Glide's default Drawable path decides how the
        // resource is decoded. No placeholder, error drawable or style is applied.
        Glide.with(view.getContext()).load(rid).into(view);
    }

    @Override
    public void loadBigPicFromServer(ImageView view,String path) {
        // Uses Glide's default options with no placeholder, error drawable or transformation.
        Glide.with(view.getContext())
                .load(path)
                .into(view);
    }

    @Override
    public void loadBitmap(String url, Context context, OnSendObjectListener onSendObjectListener) {
        // With no context no load can start. The callback still gets null at once, so a caller
        // waiting on it is answered; if the listener is also null the method simply returns.
        if (context == null){
            if (onSendObjectListener != null){
                onSendObjectListener.getObject(null);
            }
            return;
        }
        // Without a listener nobody could receive the result, so no load is made at all.
        if (onSendObjectListener != null) {
            try {
                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
                // disk, so a later call with the same url can skip the network.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // submit() without sizes asks for the original image size. get() blocks the
                // calling thread until decoding ends, and Glide rejects such a blocking get on the
                // main thread, so callers must run this on a worker thread.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .submit()
                        .get();
                onSendObjectListener.getObject(bitmap);
            } catch (ExecutionException e) {
                // A load or decode failure arrives wrapped in ExecutionException, and the listener
                // receives null. Only this exception and InterruptedException are caught; any
                // other exception propagates with no callback.
                e.printStackTrace();
                onSendObjectListener.getObject(null);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag cleared by the exception, so code further up the
                // thread still sees the interruption.
                Thread.currentThread().interrupt();
                onSendObjectListener.getObject(null);
            }
        }
    }

    @Override
    public void loadLocalPic(Context context, String url, int x, int y, ImageView view, int placeholder, int error, int type, int radiu) {
        // Same style switch with a URL source. x and y are used only by the ROUND_TYPE branch
        // below.
        switch (type) {
            case PictureManager.NORMAL:
                Glide.with(context)
                        .load(url)
                        .placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.CIRCLE_TYPE:
                Glide.with(context).load(url)
                        .transform(
                                new CircleWithBorderTransformation(0,0)
                        ).placeholder(placeholder)
                        .error(error)
                        .into(view);
                break;
            case PictureManager.ROUND_TYPE:
                LogUtil.w(TAG, "角度: 最终角度：                                                    " + radiu);
                // override(x, y) fixes the decoded size before the crop and rounding. For example,
                // x 200 and y 100 give a 200 by 100 rounded image.
                Glide.with(context).load(url)
                        .transform(
                                new CenterCrop(),
                                new RoundedCornersTransformation(
                                        radiu,0
                                )
                        ).placeholder(placeholder)
                        .override(x,y)
                        .error(error)
                        .into(view);
                break;
        }
    }

    @Override
    public void loadServerOriginalPic(Context context, String url, ImageView view, int placeholder, int error, int type, int radiu) {
        // type is never read here: every call decodes as a Bitmap, center-crops, and rounds by
        // radiu, whatever style was passed.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .format(DecodeFormat.PREFER_ARGB_8888)//设置RGBA8888格式 这样会同时支持PNG透视图
                .transform(new CenterCrop(),
                        new RoundedCornersTransformation(
                                radiu,0
                        )
                )
                .placeholder(placeholder)
                .error(error)
                .into(view);
    }
}
