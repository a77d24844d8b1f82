/*
 * Wraps a Lottie animation view as a Weex component: the src prop loads an animation and starts
 * it, and the loop prop switches between endless restarts and a single play.
 */
package com.pelraren.component.lottieAnim;

import android.animation.ValueAnimator;
import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;

public class CustomAnimView extends WXComponent<LottieAnimationView> {
    private final String TAG = "CustomAnimView";

    private LottieAnimationView animationView;
    private Context context;

    public CustomAnimView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected LottieAnimationView initComponentHostView(Context context) {
        animationView = new LottieAnimationView(context);
        return animationView;
    }

    @WXComponentProp(name = "src")
    public void setSrc(String url) {
        // url需要截取从apps开始的路径
        String resUrl = url.substring(url.indexOf("/apps") + 1);
        LogUtil.d(TAG, "动画地址：" + resUrl);
        // The string overload of setAnimation treats the path as an asset name.
        animationView.setAnimation(resUrl);
        animationView.playAnimation();
    }

    @WXComponentProp(name = "loop")
    public void setIsLoop(boolean is) {
        if (is) {
            animationView.setRepeatMode(ValueAnimator.RESTART);
            // RESTART starts each repeat from the first frame rather than playing in reverse.
            animationView.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            animationView.setRepeatMode(ValueAnimator.RESTART);
            // Repeat count of 0 means no extra run after the first, so the animation plays once.
            animationView.setRepeatCount(0);
        }
    }


}
