/*
 * Hosts a Weex slider whose layout is inflated once in initComponentHostView, which also wires the
 * SeekBar listener and applies the progress layer and thumb for the current enabled state.
 * Progress is kept as a 0 to 1 ratio in currentProgress and maps to the SeekBar's integer progress
 * through a factor of 100, both when Weex sets the progress prop and when the SeekBar reports a
 * change. A valueChanged event fires when a drag ends, but only if the latest progress change came
 * from the user. Toggling the enable prop swaps the progress layer and thumb drawables, then
 * nudges the progress so the new layer is drawn.
 */
package com.pelraren.component.customSlider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alibaba.fastjson.JSONObject;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;

/**
 * Weex自定义滑块组件-自定义颜色，thumb
 */
public class CustomGradientSlider extends WXVContainer<RelativeLayout> {

    private final String TAG = "CustomGradientSlider";

    private RelativeLayout rootView;
    private AppCompatSeekBar seekBar;
    /**
     * Overwritten by every progress change, so onStopTrackingTouch sees only what the latest
     * change reported; a touch that ends without moving after a programmatic setProgress fires no
     * event.
     */
    private boolean fromUser;
    private float currentProgress;
    private Context context;
    private boolean enable = true; // 是否可用，默认可用


    public CustomGradientSlider(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        LogUtil.d(TAG, "构造函数");
    }

    @Override
    protected RelativeLayout initComponentHostView(Context context) {
        LogUtil.d(TAG, "初始化组件");
        this.context = context;
        rootView = (RelativeLayout) View.inflate(context, R.layout.custom_gradient_slider, null);
        // 找控件
        seekBar = rootView.findViewById(R.id.custom_progress_bar);

        // 监听滑动事件
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "seekbar value: " + progress);
                // 与setProgress一致，保存0~1的比例
                currentProgress = progress / 100.0F;
                // Kept in a field because onStopTrackingTouch receives no fromUser argument of its
                // own.
                CustomGradientSlider.this.fromUser = fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, "onStopTrackingTouch");
                if (fromUser) {
                    JSONObject event = new JSONObject();
                    JSONObject detail = new JSONObject();
                    // The payload has the shape {"detail":{"progress":0.42}} for SeekBar progress
                    // 42.
                    detail.put("progress", currentProgress);
                    event.put("detail", detail);
                    fireEvent("valueChanged", event);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // Applied here so the first drawables match enable, which starts as true; both calls use
        // seekBar, so they must come after findViewById.
        setColor();
        setThumb();
        return rootView;
    }

    // 设置当前进度用于动画
    @WXComponentProp(name = "progress")
    public void setProgress(float progress) {
        LogUtil.d(TAG, "设置progress:" + progress);
        // The cast truncates toward zero, so 0.457 becomes 45, while currentProgress keeps the
        // finer value.
        int realProgress = (int) (progress * 100);
        // The animated overload exists only from API 24 (N); older devices jump straight to the
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seekBar.setProgress(realProgress, true);
        } else {
            seekBar.setProgress(realProgress);
        }
        currentProgress = progress;
    }

    // 设置是否可用
    @WXComponentProp(name = "enable")
    public void setEnable(boolean enable) {
        LogUtil.d(TAG, "slider enable： " + enable);
        seekBar.setEnabled(enable);
        // Stored before setColor and setThumb run, because both read this field to choose their
        // drawables.
        this.enable = enable;
        setColor();
        setThumb();
        // trigger seekbar show drawable of progress when change enable
        setProgress(currentProgress - 0.01f);
        setProgress(currentProgress + 0.01f);
    }

    /**
     * 设置滑块图
     */
    public void setThumb() {
        Drawable thumbDrawable;
        if (enable) {
            thumbDrawable = context.getResources().getDrawable(R.drawable.seekbar_thumb_normal);
        } else {
            thumbDrawable = context.getResources().getDrawable(R.drawable.seekbar_thumb_disable);
        }
        seekBar.setThumb(thumbDrawable);
    }

    /**
     * 设置滑块颜色
     */
    public void setColor() {
        // The cast requires the layout's progress drawable to be a LayerDrawable that has an
        // android.R.id.progress layer.
        LayerDrawable ld = (LayerDrawable) seekBar.getProgressDrawable();
        if (enable) {
            ClipDrawable clipDrawable = getClipDrawable("#00FFFFFF");
            ld.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        } else {
            ClipDrawable clipDrawable = getClipDrawable("#00FFFFFF");
            ld.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        }
        ld.setBounds(seekBar.getProgressDrawable().getBounds());
        seekBar.setProgressDrawable(ld);
        // trigger seekbar show drawable of progress when change enable
        setProgress(currentProgress + 0.01f);
        setProgress(currentProgress - 0.01f);
    }

    /**
     * 纯色的横向裁剪进度图
     */
    private ClipDrawable getClipDrawable(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        // START gravity with HORIZONTAL clipping reveals the fill from the start edge in
        // proportion to the drawable's level, which the SeekBar sets from its progress.
        ClipDrawable clipDrawable = new ClipDrawable(gradientDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        return clipDrawable;
    }
}
