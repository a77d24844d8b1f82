package com.pelraren.component.blur;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.uttils.ImageLoader;

/**
 * Weex component that shows an image from the "url" property blurred by ImageLoader. The host
 * ImageView stretches its content to fill its bounds (FIT_XY) over a black background. Its
 * lifecycle overrides only call super.
 */
public class BlurImageView extends WXComponent<ImageView> {
    /**
     * Created in initComponentHostView; setUrl uses it, so the host view must exist before the url
     * property arrives.
     */
    private ImageLoader imageLoader;

    public BlurImageView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(Context context) {
        imageLoader = new ImageLoader(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(Color.BLACK);
        return imageView;
    }

    @WXComponentProp(name = "url")
    public void setUrl(String url){
        Log.e("BlurImageView","拿到图片地址："+url);
        // getHostView returns the ImageView built above, and the blurred image is loaded straight
        // into it.
        imageLoader.loadImageByBlur(getHostView(),url);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

}
