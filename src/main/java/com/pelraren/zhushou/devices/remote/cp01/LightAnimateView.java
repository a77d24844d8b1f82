/*
 * Shows a TV light picture made of a one-shot APNG intro plus image layers whose transparency is
 * faded to show brightness, colour temperature and on/off state. Construction inflates the layout,
 * hides every overlay and starts loading the APNG into ivAnimate. When loading finishes the intro
 * plays once, and its end listener makes the overlays visible. Each fade runs from the layer's
 * current alpha to the requested one and is skipped when they already match. V1 methods fade
 * ImageView image alpha in 0–255, while the brightness V2 method fades the frames' view alpha in
 * 0–1.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.frame.base.widget.apngview.ApngDrawable;
import com.pelraren.frame.base.widget.apngview.ApngImageLoader;
import com.pelraren.frame.base.widget.apngview.assist.ApngImageLoaderCallback;
import com.pelraren.frame.base.widget.apngview.assist.ApngListener;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.zhushou.devices.R;

/**
 * 电视灯动画视图
 * 包括 动画 + 更亮 + 色温
 */
public class LightAnimateView extends FrameLayout {


  private FrameLayout flNormal;
  private FrameLayout flDim;
  private ImageView ivDimBright;
  private ImageView ivNormalBright;
  private ImageView ivDimTemp;
  private ImageView ivNormalTemp;
  /**
   * Length in milliseconds of every alpha fade started by this view.
   */
  private int ANIMATE_DURATION = 300;


  public LightAnimateView(Context context) {
    this(context, null);
  }

  public LightAnimateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LightAnimateView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_control_light_animate, this);
    initView(context);
    showIv(false);

    // Loading starts at construction, and the loader callback then plays the intro, so overlays
    // appear only after it ends.
    setPath();
  }

  /**
   * Toggles all overlay layers and the on/off image together; ivAnimate is not touched, so the
   * intro stays visible either way.
   */
  private void showIv(final boolean visibility) {
    flNormal.setVisibility(visibility ? View.VISIBLE : View.GONE);
    flDim.setVisibility(visibility ? View.VISIBLE : View.GONE);
    ivDimBright.setVisibility(visibility ? View.VISIBLE : View.GONE);
    ivNormalBright.setVisibility(visibility ? View.VISIBLE : View.GONE);
    ivDimTemp.setVisibility(visibility ? View.VISIBLE : View.GONE);
    ivNormalTemp.setVisibility(visibility ? View.VISIBLE : View.GONE);
    ivStaticOpen.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  /**
   * 界面元素初始化
   *
   * @param context 上下文
   */
  private void initView(Context context) {
    flNormal = findViewById(R.id.fl_normal);
    flDim = findViewById(R.id.fl_dim);
    ivDimBright = findViewById(R.id.iv_light_dim_bright);
    ivNormalBright = findViewById(R.id.iv_light_normal_bright);
    ivDimTemp = findViewById(R.id.iv_light_dim_temp);
    ivNormalTemp = findViewById(R.id.iv_light_normal_temp);

    // Overlays start fully transparent, so a first request for 0 is skipped and any non-zero value
    // fades in.
    ivDimBright.setImageAlpha(0);
    ivNormalBright.setImageAlpha(0);
    ivDimTemp.setImageAlpha(0);
    ivNormalTemp.setImageAlpha(0);

    ivAnimate = findViewById(R.id.iv_animate);
    ivStaticOpen = findViewById(R.id.iv_static_open);
    ivStaticOpen.setImageAlpha(0);
    adjustIvParam();
  }

  /**
   * 适配
   */
  private void adjustIvParam() {
    // Requires an Activity context, because the cast below fails for any other context type.
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Screen height in dp, e.g. 1920 px at density 3 gives 640.
    float dpi = dm.heightPixels / dm.density;
    if (dpi < 700) {
      // For 640 dp the factor is 640/812 ≈ 0.79, which scales the intro height and its offset;
      // screens of 700 dp or more keep the layout values.
      float factor = dpi / 812;
      int ivAnimateHeight = (int) (factor * ResourceUtil.getIntDimen(R.dimen.dp_370));
      int ivAnimateMarginTop = (int) (factor * ResourceUtil.getIntDimen(R.dimen.dp_86));
      LayoutParams layoutParams =
          (LayoutParams) ivAnimate.getLayoutParams();
      layoutParams.height = ivAnimateHeight;
      // Only below 650 dp is the intro pushed down, by the scaled margin plus 20 px; 650 to 699 dp
      // only gets the smaller height.
      if (dpi < 650) {
        ivAnimate.setTranslationY(ivAnimateMarginTop + 20);
      }
    }
  }

  /**
   * Brightness fades both frames; the second value then crossfades the bright and temperature
   * images.
   */
  public void showLightAnimateV2(int brightAlphaPercent, int tempAlphaPercent) {
    showBrightAnimateV2(brightAlphaPercent);
    showTempAnimateV2(tempAlphaPercent);
  }

  /**
   * 播放电视灯开或关
   *
   * @param alpha 0 为关 255为全开
   */
  public void showTVSwitch(int alpha) {
    startAnimate(alpha, ivStaticOpen);
  }

  private void startAnimate(int alpha, final ImageView imageView) {

    if (imageView == null || alpha == imageView.getImageAlpha()) {
      return;
    }
    // Starts from the image's present alpha, so a call made mid-fade continues from the value
    // reached so far.
    ValueAnimator valueAnimator = ValueAnimator.ofInt(imageView.getImageAlpha(), alpha);
    valueAnimator.setDuration(ANIMATE_DURATION);
    valueAnimator.addUpdateListener(animation -> {
      imageView.setImageAlpha((int) animation.getAnimatedValue());
    });
    valueAnimator.start();
  }

  /**
   * 透明度变化动画
   */
  private void startAnimateV2(float alpha, final FrameLayout ll1, final FrameLayout ll2) {
    // Only ll1 is compared, since this method gives both frames the same value.
    if (ll1 == null || ll2 == null || ll1.getAlpha() == alpha) {
      return;
    }
    XGIMILOG.D("start animate v2 for brightness");
    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(ll1.getAlpha(), alpha);
    valueAnimator.setDuration(ANIMATE_DURATION);
    valueAnimator
        .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            float alphaValue = (float) animation.getAnimatedValue();      //获取改变后的值
            ll1.setAlpha(alphaValue);

            ll2.setAlpha(alphaValue);
          }
        });
    valueAnimator.start();
  }

  /**
   * 透明度变化动画
   */
  private void startAnimate(int alpha, final ImageView iv1, final ImageView iv2) {
    // Only iv1 decides whether the fade is skipped, so the order of the two images matters.
    if (iv1 == null || iv2 == null || alpha == iv1.getImageAlpha()) {
      return;
    }
    XGIMILOG.D("start animate v1 for temp");
    final ValueAnimator valueAnimator = ValueAnimator.ofInt(iv1.getImageAlpha(), alpha);
    valueAnimator.setDuration(ANIMATE_DURATION);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();     //获取改变后的值
        iv1.setImageAlpha(value);
        iv2.setImageAlpha(value);
      }
    });
    valueAnimator.start();
  }


  /**
   * 亮度变换动画
   *
   * @param alpha 0-255
   */
  public void showBrightAnimate(int alpha) {
    startAnimate(alpha, ivDimBright, ivNormalBright);
  }

  /**
   * 色温变化动画
   */
  public void showTempAnimate(int alpha) {
    startAnimate(alpha, ivDimTemp, ivNormalTemp);
  }


  /**
   * 通过透明度变化显示亮度
   */
  public void showBrightAnimateV2(int alphaPercent) {
    // Maps 0–255 onto view alpha 0–1, e.g. 128 gives about 0.50.
    startAnimateV2(alphaPercent * 1.0f / 255, flDim, flNormal);
  }

  public void showTempAnimateV2(int alphaPercent) {
    // Crossfade: bright images go to the value and temperature images to its complement, e.g. 200
    // gives 200 and 55.
    startAnimate(alphaPercent, ivNormalBright, ivDimBright);
    startAnimate(255 - alphaPercent, ivNormalTemp, ivDimTemp);
  }


  private ImageView ivAnimate;
  private ImageView ivStaticOpen;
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
      // Overlays are revealed only once the single intro play has finished.
      showIv(true);
    }
  };

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  private ApngImageLoaderCallback apngImageLoaderCallback = new ApngImageLoaderCallback() {
    @Override
    public void onLoadFinish(boolean isSuccess, String sourcePaht, View loadView) {
      // Runs whether or not loading succeeded; startAnimating returns early when no APNG drawable
      // is attached.
      startAnimating();
    }
  };

  public void setPath() {
    String sourcePath = "assets://light_animate_apng.png";
    ApngImageLoader.getInstance().displayApng(sourcePath, ivAnimate, apngImageLoaderCallback);
  }

  public void startAnimating() {
    LogUtil.d("CustomImageView", "开始动画");
    // Null when loading failed or has not attached a drawable yet.
    ApngDrawable apngDrawable = ApngDrawable.getFromView(ivAnimate);
    if (apngDrawable == null) {
      return;
    }
    // Keeps a repeated call from restarting a play that is still running.
    if (apngDrawable.isRunning()) {
      LogUtil.d("CustomImageView", "动画正在进行");
      return;
    }
    apngDrawable.setFitXY(true);
    // One play only, so onAnimationEnd fires once and the last frame stays on screen afterwards.
    apngDrawable.setNumPlays(1);
    apngDrawable.setApngListener(listener);
    apngDrawable.setShowLastFrameOnStop(true);
    apngDrawable.start();
  }


}
