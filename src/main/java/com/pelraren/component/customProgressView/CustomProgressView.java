/*
 * Weex progress bar component whose bar is inflated with the layout but detached at once, so
 * nothing shows until the first "progress" value arrives. setProgress puts the bar back when it is
 * missing, then sets it from a 0–1 fraction. setProgressColor replaces the filled layer with a
 * rounded solid colour and nudges the value so the change is drawn.
 */
package com.pelraren.component.customProgressView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lxj.matisse.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;

/**
 * 自定义滑块
 */
public class CustomProgressView extends WXVContainer<RelativeLayout> {
    private RelativeLayout rootView;
    private ProgressBar progressBar;
    private Context context;
    private BasicComponentData basicComponentData;
    private float currentProgress;

    public CustomProgressView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent,basicComponentData);
        this.basicComponentData = basicComponentData;
        LogUtil.d("123123", "构造函数");
    }

    @Override
    protected RelativeLayout initComponentHostView(Context context) {
        LogUtil.d("123123", "初始化组件");
        this.context = context;
        rootView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.custom_progress_view, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.custom_progress_bar);
        // 进度条在首次设置进度时才加回布局
        rootView.removeView(progressBar);

        return rootView;
    }

    /**
     * 设置进度条颜色
     *
     * @param color 颜色字符串
     */
    @WXComponentProp(name = "progressColor")
    public void setProgressColor(String color) {
        // Works on the bar even while it is detached, so a colour can be set before the first
        // progress.
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable gra = new GradientDrawable();
        gra.setCornerRadius(200f);
        gra.setColor(Color.parseColor(color));
        // Only the progress layer is replaced; the ClipDrawable reveals the coloured bar from the
        // start edge in proportion to the bar's level.
        layerDrawable.setDrawableByLayerId(android.R.id.progress, new ClipDrawable(gra, Gravity.START, ClipDrawable.HORIZONTAL));
        // Moving the value up one hundredth and back gives the bar a new value, so it redraws with
        // the new layer.
        setProgress(currentProgress + 0.01f);
        setProgress(currentProgress - 0.01f);
    }

    /**
     * 设置滑块位置数值
     *
     * @param data 0~1 的进度
     */
    @WXComponentProp(name = "progress")
    public void setProgress(float data) {
        // Index 0 puts the bar first among the root's children, so the other children are drawn
        // above it.
        if (rootView.findViewById(R.id.custom_progress_bar) == null) rootView.addView(progressBar, 0);
        // Truncates to a percentage, so 0.999 becomes 99.
        int d = (int) (data * 100);
        if (Build.VERSION.SDK_INT >= 24)
            progressBar.setProgress(d, true);
        else
            progressBar.setProgress(d);
        currentProgress = data;
    }
}
