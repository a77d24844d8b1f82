/*
 * Declares the image-loading operations that PictureManager forwards to. type takes one of
 * PictureManager's style codes, and radiu gives the corner radius used by the round style.
 */
package com.pelraren.gmsdkplugin.moduletool.picture.loadpicture;

import android.content.Context;
import android.widget.ImageView;

import com.pelraren.gmsdkplugin.moduletool.listener.OnSendObjectListener;

/**
 * 描写   : 加载图片
 */
public interface IPictureLoad {
    /**
     * placeholder and error are drawable resource ids, shown while loading and on failure.
     */
    void loadServerPic(Context context, String url,
                       ImageView view, int placeholder, int error, int type, int radiu);

    void loadResourcePic(Context context, int rid,
                         ImageView view, int placeholder, int error, int type, int radiu);

    /**
     * width and height fix the decoded size; GlideFour applies them only for the round style.
     */
    void loadBytePic(Context context, byte[] bytePic,
                         ImageView view, int placeholder, int error, int type, int radiu,int width,int height);

    //加载gif专用
    void loadGIFFromLocal(ImageView view, int rid);

    //加载图片专用 需要完整大图
    void loadBigPicFromServer( ImageView mPlayerAreaView,String url);

    //加载为bitmap
    void loadBitmap(String url, Context context, OnSendObjectListener onSendObjectListener);
    //加载本地图片
    void loadLocalPic(Context context, String url,int x,int y,
                      ImageView view, int placeholder, int error, int type, int radiu);

    //加载服务器原图
    void loadServerOriginalPic(Context context, String url,ImageView view, int placeholder, int error, int type, int radiu);
}
