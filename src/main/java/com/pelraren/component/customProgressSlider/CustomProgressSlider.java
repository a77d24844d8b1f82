/*
 * Weex slider component: a seek bar plus an icon, inflated from a layout, whose 0–1 value is set
 * from script and reported back when the user releases it. The seek bar listener keeps
 * currentProgress and fromUser current, and onStopTrackingTouch reads both to fire "valueChanged".
 * The "color" property builds the progress layer from the enabled or disabled colour pair. The
 * "enable" property toggles touch input and re-applies the stored colours, so the pair shown
 * follows the flag whichever property arrives last.
 */
package com.pelraren.component.customProgressSlider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.bean.SliderColorData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.uttils.ImageLoader;

/**
 * 自定义滑块2
 */
public class CustomProgressSlider extends WXVContainer<RelativeLayout> {
    private final String TAG = "CustomProgressSlider";
    private RelativeLayout rootView;
    private AppCompatSeekBar seekBar;
    private Context context;
    /**
     * Holds the 0–1 progress value, whichever path last wrote it.
     */
    private float currentProgress;
    /**
     * Flag from the latest onProgressChanged. Only a change the user made leads to a valueChanged
     * event on release.
     */
    private boolean fromUser;
    private ImageView ivIcon;
    private ImageLoader imageLoader;
    private Drawable drawableNormal, drawableDisable;
    private boolean enable = true;//默认可以滑动
    private Gson gson = new Gson();
    /**
     * Last non-null "color" option, kept so setEnable can rebuild the progress layer with the
     * other colour pair.
     */
    private JSONObject colorOption = null;

    public CustomProgressSlider(WXSDKInstance instance, WXVContainer container, BasicComponentData basicComponentData) {
        super(instance, container, basicComponentData);
        LogUtil.d(TAG, "构造函数");
    }

    @Override
    protected RelativeLayout initComponentHostView(Context context) {
        LogUtil.d(TAG, "初始化组件");
        this.context = context;
        imageLoader = new ImageLoader(context);
        rootView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.custom_progress_slider, null);
        seekBar = rootView.findViewById(R.id.custom_progress_bar);
        ivIcon = rootView.findViewById(R.id.iv_icon);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "seekbar value: " + fromUser);
                // Converts the 0–100 bar position back to a fraction. This also runs for
                // programmatic setProgress calls, where fromUser is false.
                currentProgress = progress / 100f;
                CustomProgressSlider.this.fromUser = fromUser;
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
                    // currentProgress is already the 0–1 fraction, so 37 on the bar is sent as 0.37.
                    detail.put("progress", currentProgress);
                    event.put("detail", detail);

                    fireEvent("valueChanged", event);
                }

                // Reported to the analytics helper on every release, whether or not an event was
                // fired.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        return rootView;
    }

    /**
     * 设置滑块位置数值
     *
     * @param data 0~1 的进度
     */
    @WXComponentProp(name = "progress")
    public void setProgress(float data) {
        LogUtil.d(TAG, "设置progress:" + data);
        // Truncates to a whole bar step, so 0.456 becomes 45. On API 24 and later the move is
        // animated.
        int d = (int) (data * 100);
        if (Build.VERSION.SDK_INT >= 24)
            seekBar.setProgress(d, true);
        else
            seekBar.setProgress(d);

        // Stores the exact fraction passed in, replacing the truncated step the listener may have
        // derived.
        currentProgress = data;
    }

    /**
     * 设置滑块图标
     *
     * @param imgSrc 图标路径
     */
    @WXComponentProp(name = "imageSrc")
    public void setImageSrc(String imgSrc) {
        imgSrc = "file:///android_asset/" + imgSrc.substring(imgSrc.indexOf("/apps") + 1);
        LogUtil.d(TAG, "图标地址：" + imgSrc);
        imageLoader.loadImage(ivIcon, imgSrc);
    }

    /**
     * 设置是否可以滑动滑块
     *
     * @param value 是否可以滑动
     */
    @WXComponentProp(name = "enable")
    public void setEnable(boolean value) {
        seekBar.setEnabled(value);
        enable = value;
        // Does nothing until a "color" option has been stored. After that it swaps the layer to
        // the pair matching the new flag.
        setColor(colorOption);
        // Steps the value down one hundredth and back up, so the bar takes a different value and
        // redraws with the current drawable. The value ends back near where it began.
        setProgress(currentProgress - 0.01f);
        setProgress(currentProgress + 0.01f);
    }

    /**
     * 设置进度颜色
     */
    @WXComponentProp(name = "color")
    public void setColor(JSONObject option) {
        if(option == null)
            return;
        colorOption = option;
        SliderColorData bean = gson.fromJson(option.toJSONString(), new TypeToken<SliderColorData>() {
        }.getType());

        LayerDrawable drawable = (LayerDrawable) seekBar.getProgressDrawable();
        // The enable flag picks which colour pair fills the progress layer; the other layers stay
        // as they are.
        if (enable)
            drawable.setDrawableByLayerId(android.R.id.progress, getClipDrawable(bean.getEnableColor()));
        else
            drawable.setDrawableByLayerId(android.R.id.progress, getClipDrawable(bean.getDisableColor()));
        // Gives the swapped drawable the bounds the current one already has, so the new layer is
        // sized like the old.
        drawable.setBounds(seekBar.getProgressDrawable().getBounds());
        seekBar.setProgressDrawable(drawable);
        // The same nudge as in setEnable, here up first and then down.
        setProgress(currentProgress + 0.01f);
        setProgress(currentProgress - 0.01f);
    }

    /**
     * Builds a rounded bar with a left-to-right gradient from the start colour to the end colour.
     * The ClipDrawable shows only the part from the start edge that matches its level, which
     * follows the seek bar's progress. Both colour strings must be accepted by Color.parseColor,
     * for example "#RRGGBB", or it throws.
     */
    private ClipDrawable getClipDrawable(SliderColorData.ColorData colorData) {
        GradientDrawable gra = new GradientDrawable();
        gra.setShape(GradientDrawable.RECTANGLE);
        gra.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gra.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gra.setCornerRadius(200f);
        gra.setColors(new int[]{Color.parseColor(colorData.getStart()), Color.parseColor(colorData.getEnd())});

        return new ClipDrawable(gra, Gravity.START, ClipDrawable.HORIZONTAL);
    }
}
