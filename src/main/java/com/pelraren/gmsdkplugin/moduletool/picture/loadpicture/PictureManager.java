/*
 * Lazily created singleton through which the app reaches image loading. Its constructor installs a
 * GlideFour as mPictureLoad, and the loading calls reach Glide by forwarding their arguments to
 * that object. It also defines the NORMAL, CIRCLE_TYPE and ROUND_TYPE codes that the loader
 * switches on. The resource and byte loads first pass the radius through AllUtils.pxToDp; the URL
 * loads forward it as given.
 */
package com.pelraren.gmsdkplugin.moduletool.picture.loadpicture;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelraren.gmsdkplugin.moduletool.listener.OnSendObjectListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;

import java.io.File;

public class PictureManager {
    /**
     * Public and non-final, and set once by the constructor. Replacing it swaps the loader for
     * every caller of the shared instance.
     */
    public IPictureLoad mPictureLoad;
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    public static volatile PictureManager mPictureManager;

    /**
     * Private, so getInstance is the only way to build the object, and the loader is always in
     * place before the instance is published.
     */
    private PictureManager() {
        initIml();
    }

    /**
     * These values must match the case labels in GlideFour. NORMAL means no transformation, and a
     * code other than -1, 0 or 1 starts no load.
     */
    public final static int NORMAL = -1;
    //类型——实现不同圆形效果
    public final static int CIRCLE_TYPE = 0;
    public final static int ROUND_TYPE = 1;

    /**
     * 创建基于Glide的图片加载实现
     */
    private void initIml() {
            mPictureLoad =  new GlideFour();
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each building an instance.
     */
    public static PictureManager getInstance() {
        if (mPictureManager == null) {
            synchronized (PictureManager.class) {
                if (mPictureManager == null) {
                    mPictureManager = new PictureManager();
                }
            }
        }
        return mPictureManager;
    }



    /**
     * 设置服务器图片缓存到本地手机上并且显示在ImageView的圆角等。。。
     * @param type 【图片样式】
     */
    public void loadServerPic(Context context, String url,
                              ImageView view, int placeholder, int error, int type, int round) {
        // round is forwarded unchanged, unlike loadResourcePic, which converts the radius first.
        mPictureLoad.loadServerPic(context, url, view, placeholder, error,type,round);
    }

    /**
     * 获取服务器原图片
     */
    public void loadServerOriginalPic(Context context, String url,
                              ImageView view, int placeholder, int error, int type, int round) {
        // type is forwarded, but GlideFour's implementation never reads it and always rounds.
        mPictureLoad.loadServerOriginalPic(context, url, view, placeholder, error,type,round);
    }

    public void loadFilePic(Context context,File file,
                            ImageView view, int placeholder, int error, int type, int radiu) {
        AllUtils.getInstance().pxToDp(context, radiu);
    }

    /**
     * 加载本地资源文件图片
     * @param type 【图片样式】
     */
    public void loadResourcePic(Context context, int rid,
                                ImageView view, int placeholder, int error, int type, int radiu) {
        // The value returned by pxToDp, not the raw radiu, is what reaches
        // RoundedCornersTransformation.
        int round = AllUtils.getInstance().pxToDp(context, radiu);
        mPictureLoad.loadResourcePic(context,rid,view,placeholder,error,type,round);
    }


    /**
     * The arguments map by position onto the loader's placeholder, error, type and radiu. i is
     * converted through pxToDp first, while width and height pass through unchanged.
     */
    public void loadBytePic(Context context, byte[] bytePic, ImageView mPlayerAreaView, int mipmapPreference, int mipmapPreference1, int circleType, int i, int width, int height) {
        int round = AllUtils.getInstance().pxToDp(context, i);
        mPictureLoad.loadBytePic(context,bytePic,mPlayerAreaView,mipmapPreference,mipmapPreference1,circleType,round,width,height);

    }


    public void loadServerPicNoCache(Context context, String url,
                              ImageView view, int placeholder, int error, int type, int radiu) {
        AllUtils.getInstance().pxToDp(context,radiu);
    }

    public void clearPicMemory(Context context) {
    }

    public void loadAndSaveServerPicture(String url, Context context) {
    }

    public File loadAndSaveServerPictureToPath(String mUrl, Context context, File fileName) {
        return null;
    }

    public void loadServerPicWithLongPic(Context context, String url, ImageView view, int placeholder, int error, int normal, int round) {
    }

    public void loadGIFFromLocal(ImageView view,int rid) {
        mPictureLoad.loadGIFFromLocal(view,rid);
    }

    public void loadBigPicFromServer(ImageView mPlayerAreaView, final String  path){
        mPictureLoad.loadBigPicFromServer(mPlayerAreaView,path);
    }

    public void loadBitmap(String url, Context context, OnSendObjectListener onSendObjectListener) {
        mPictureLoad.loadBitmap(url,context,onSendObjectListener);
    }

    /**
     * picSpace and picSpace1 become loadLocalPic's x and y, which GlideFour uses as the decode
     * size only when the style is ROUND_TYPE.
     */
    public void loadServerPic(Context context, String pictureUrl, int picSpace, int picSpace1, ImageView mUserShareCenterPhoto, int placeholder, int error, int normal, int round) {
        mPictureLoad.loadLocalPic(context, pictureUrl,picSpace,picSpace1, mUserShareCenterPhoto, placeholder, error, normal, round);

    }

    public void loadHasSavePicture(Context context, String s, ImageView mPhoto) {
    }

    public void loadServerPicNoCenterCrop(final Context context, String url, ImageView view, int placeholder, int error, int type, int radiu) {
    }

    public void loadServerPicFrament(Context context, Fragment fragment, String mUserAvatarsUrl, ImageView mUserShareCenterPhoto, int placeholder, int error, int normal, int round) {
    }

    public void loadGaoSiPic(String url, Context context, int x, int y, ImageView view, int type) {
    }

    public void loadServerPicWithOnlyTopCorner(Context context, String  mUserAvatarsUrl, ImageView mUserShareCenterPhoto, int placeholder, int error, int normal, int round) {
    }

    public void loadServerPicWithOnlyCornerBOTTOM_RIGHT(Context context, String  mUserAvatarsUrl, ImageView mUserShareCenterPhoto, int placeholder, int error, int normal, int round) {
    }
}
