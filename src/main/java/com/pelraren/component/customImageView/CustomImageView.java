/*
 * Weex component that shows an image, possibly an animated APNG, in an ImageView stretched to its
 * bounds. It loads from a network address ("url") or a bundled asset path ("path") through the
 * shared ApngImageLoader, and each attempt reports to script as a "loadFinished" event carrying
 * detail.success. Script can then call startAnimating to play the animation once, or stopAnimating
 * to halt it, and a completed play fires "playFinished". Both calls act on the ApngDrawable taken
 * from the view and return early when there is none.
 */
package com.pelraren.component.customImageView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.widget.apngview.ApngDrawable;
import com.pelraren.widget.apngview.ApngImageLoader;
import com.pelraren.widget.apngview.assist.ApngImageLoaderCallback;
import com.pelraren.widget.apngview.assist.ApngListener;

/**
 * 自定义图片组件
 */
public class CustomImageView extends WXComponent<ImageView> {
    private final String TAG = "CustomImageView";
    private ImageView imageView;
    /**
     * Attached in startAnimating. Only the end callback adds behaviour, turning it into a
     * "playFinished" event with an empty payload.
     */
    private ApngListener listener = new ApngListener() {

        @Override
        public void onAnimationStart(ApngDrawable drawable) {
            super.onAnimationStart(drawable);
        }

        @Override
        public void onAnimationRepeat(ApngDrawable drawable) {
            super.onAnimationRepeat(drawable);
        }

        @Override
        public void onAnimationEnd(ApngDrawable drawable) {
            super.onAnimationEnd(drawable);
            LogUtil.d(TAG, "动画播放完成");
            JSONObject event = new JSONObject();
            fireEvent("playFinished", event);
        }
    };
    /**
     * Shared by both load paths. It wraps the loader's result as {detail:{success}}, the same
     * shape as the early rejection in setUrl.
     */
    private ApngImageLoaderCallback apngImageLoaderCallback = new ApngImageLoaderCallback() {
        @Override
        public void onLoadFinish(boolean success, String imageUrl, View view) {
            JSONObject event = new JSONObject();
            JSONObject detail = new JSONObject();
            detail.put("success", success);
            event.put("detail", detail);

            fireEvent("loadFinished", event);
        }
    };

    public CustomImageView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @WXComponentProp(name = "url")
    public void setUrl(String url){
        LogUtil.d(TAG, "拿到图片地址：" + url);
        // Addresses not beginning with "http" never reach the loader; script gets an immediate
        // loadFinished with success false instead.
        if(!url.startsWith("http")) {
            JSONObject event = new JSONObject();
            JSONObject detail = new JSONObject();
            detail.put("success", false);
            event.put("detail", detail);

            fireEvent("loadFinished", event);
            return;
        }
        ApngImageLoader.getInstance().displayApng(url, imageView, apngImageLoaderCallback);
    }

    @WXComponentProp(name = "path")
    public void setPath(String data){
        LogUtil.d(TAG,"拿到图片地址：" + data);
        String url = "assets://" + data.substring(data.indexOf("/apps") + 1);

        ApngImageLoader.getInstance().displayApng(url, imageView, apngImageLoaderCallback);
    }

    @JSMethod()
    public void startAnimating(){
        LogUtil.d(TAG, "开始动画");
        ApngDrawable drawable = ApngDrawable.getFromView(imageView);
        if (drawable == null) return;

        // An animation that is already playing is left alone rather than restarted.
        if (drawable.isRunning()){
            LogUtil.d(TAG,"动画正在进行");
            return;
        }
        // Plays once, keeps the last frame visible after stopping, and routes the end callback to
        // playFinished.
        drawable.setNumPlays(1);
        drawable.setApngListener(listener);
        drawable.setShowLastFrameOnStop(true);
        drawable.start();
    }

    @JSMethod()
    public void stopAnimating(){
        ApngDrawable drawable = ApngDrawable.getFromView(imageView);
        if (drawable == null) return;
        drawable.stop();
    }
}
