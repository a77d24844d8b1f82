/*
 * Hosts a Weex slider whose progress fill and thumb depend on the color, thumb and enable props.
 * initComponentHostView inflates the layout and attaches a SeekBar listener that keeps the value
 * as a 0 to 1 ratio and fires valueChanged when a user drag ends; it applies no drawables itself.
 * The color and thumb setters ignore null, store the last non-null option, and rebuild drawables
 * for the current enabled state. setEnable replays both stored options, so a later enable change
 * reuses them. Progress passes to the SeekBar as the ratio times 100.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.bean.SliderColorData;
import com.pelraren.bean.SliderThumbData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.zhushou.community.publish.widget.DensityUtil;

/**
 * Weex自定义滑块组件-自定义颜色，thumb
 */
public class CustomSlider extends WXVContainer<RelativeLayout> {

    private final String TAG = "CustomSlider";
    /**
     * Used only to map the thumb option onto SliderThumbData.
     */
    private Gson gson = new Gson();

    private RelativeLayout rootView;
    private AppCompatSeekBar seekBar;
    /**
     * Overwritten by every progress change and read when the drag ends, so only a user-made last
     * change fires valueChanged.
     */
    private boolean fromUser;
    private float currentProgress;
    private Context context;
    /**
     * Last non-null color prop, with color strings under the keys "enable" and "disable"; while it
     * is null, setEnable leaves the fill unchanged.
     */
    private JSONObject colorOption = null;
    /**
     * Last non-null thumb prop; setEnable replays it, and while it is null the thumb is left as it
     * is.
     */
    private JSONObject thumbOption = null;
    private boolean enable = true; // 是否可用，默认可用


    public CustomSlider(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        LogUtil.d(TAG, "构造函数");
    }

    @Override
    protected RelativeLayout initComponentHostView(Context context) {
        LogUtil.d(TAG, "初始化组件");
        this.context = context;
        rootView = (RelativeLayout) View.inflate(context, R.layout.custom_slider, null);
        // 找控件
        seekBar = rootView.findViewById(R.id.custom_progress_bar);

        // 监听滑动事件
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, "seekbar value: " + progress);
                // 与setProgress一致，保存0~1的比例
                currentProgress = progress / 100.0F;
                CustomSlider.this.fromUser = fromUser;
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
        this.enable = enable;
        // Passing the stored fields makes both setters return early until Weex has set the
        // matching prop.
        setColor(colorOption);
        setThumb(thumbOption);
        // trigger seekbar show drawable of progress when change enable
        setProgress(currentProgress - 0.01f);
        setProgress(currentProgress + 0.01f);
    }

    // 设置滑块图
    @WXComponentProp(name = "thumb")
    public void setThumb(JSONObject thumbOption) {
        // A null option is ignored and the stored one is kept.
        if (thumbOption == null) return;
        LogUtil.d(TAG, "thumb 颜色： " + thumbOption.toJSONString());
        this.thumbOption = thumbOption;
        // The fastjson object is serialized to a string and parsed again by Gson into
        // SliderThumbData.
        SliderThumbData thumbData = gson.fromJson(thumbOption.toJSONString(), new TypeToken<SliderThumbData>() {
        }.getType());
        if (enable) {
            thumbData.getEnableColor();
        } else {
            thumbData.getDisableColor();
        }
        // 不同状态换不同的圆图标
        Drawable thumbDrawable;
        // Only the enable flag decides the thumb drawable: true picks seekbar_thumb_normal, false
        // picks seekbar_thumb_disable.
        if (enable) {
            thumbDrawable = context.getResources().getDrawable(R.drawable.seekbar_thumb_normal);
        } else {
            thumbDrawable = context.getResources().getDrawable(R.drawable.seekbar_thumb_disable);
        }
        seekBar.setThumb(thumbDrawable);
    }

    // 设置滑块颜色
    @WXComponentProp(name = "color")
    public void setColor(JSONObject colorOption) {
        if (colorOption == null) return;
        LogUtil.d(TAG, "slider 颜色： " + colorOption.toJSONString());
        this.colorOption = colorOption;
        LayerDrawable ld = (LayerDrawable) seekBar.getProgressDrawable();
        if (enable){
            // Color.parseColor needs a form it accepts, such as "#RRGGBB" or "#AARRGGBB", and
            // throws IllegalArgumentException on other strings.
            ClipDrawable clipDrawable = getClipDrawable(colorOption.getString("enable"));
            ld.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        }else {
            ClipDrawable clipDrawable = getClipDrawable(colorOption.getString("disable"));
            ld.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        }
        // Gives the edited layer drawable the bounds the current progress drawable already has
        // before it is set back on the SeekBar.
        ld.setBounds(seekBar.getProgressDrawable().getBounds());
        seekBar.setProgressDrawable(ld);
        // trigger seekbar show drawable of progress when change enable
        setProgress(currentProgress + 0.01f);
        setProgress(currentProgress - 0.01f);
    }


    // 从左到右的渐变色进度图
    private GradientDrawable getClipDrawable(SliderColorData.ColorData colorData) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{Color.parseColor(colorData.getStart()), Color.parseColor(colorData.getEnd())});
        return gradientDrawable;
    }

    private ClipDrawable getClipDrawable(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        // Rounds the fill's corners by 2 dp, which DensityUtil.dp2px converts to pixels for this
        // context.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(context, 2.0F));
        // START gravity with HORIZONTAL clipping shows the fill from the start edge in proportion
        // to the level the SeekBar sets from its progress.
        ClipDrawable clipDrawable = new ClipDrawable(gradientDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        return clipDrawable;
    }
}
