/*
 * Builds a lamp control panel from an inflated layout: a power switch, four mode icons with
 * matching text labels, and a hidden custom panel with brightness and colour-temperature seek bars
 * and a done button. Incoming LampStatusBean values arrive through setLampStatus and updateStatus,
 * which set bar positions, the switch state and which mode icon and label look selected, with a
 * first-time path that skips animation. User taps and drags go the other way, out through the
 * ILampStatusOp, ISeekMove and ICompleteOp callbacks. transferFromSb turns bar progress into a
 * lamp level, and transfer2Sb turns a level back into progress. Tapping the custom icon animates
 * the mode and switch areas out and the custom panel in, the done button reverses this, and
 * clearAnim cancels the previous set of animators before each run.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.pelraren.api.model.device.LampStatusBean;
import com.pelraren.control.constant.CP01LampConstant;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.frame.base.anim.CommonAnimate;
import com.pelraren.frame.base.application.App;
import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.zhushou.devices.R;

/**
 * 遥控灯模式选择界面
 */
public class ControlLightModeView extends FrameLayout {
    // 模式区域
    /**
     * 模式入口
     */
    private ViewGroup vgModeEntry;
    /**
     * 开关
     */
    private AnimateBounceImageView ivLightSwitch;
    /**
     * 模式区域
     */
    private ViewGroup vgModeDetail;
    /**
     * 自定义
     */
    private AnimateImageView ivCustom;
    /**
     * 生物光源
     */
    private AnimateImageView ivBiologic;
    /**
     * 日光
     */
    private AnimateImageView ivSunlight;
    /**
     * 电影
     */
    private AnimateImageView ivMovie;

    /**
     * Text labels paired with the four mode icons; setModeDescCheckStatus checks them, and
     * updateStatus greys all four together when the lamp is off or offline.
     */
    private ColorTextView tvCustom;

    private ColorTextView tvBiologic;

    private ColorTextView tvSunlight;

    private ColorTextView tvMovie;

    // 滚动条区域
    private ViewGroup vgModeCustom;

    /**
     * 亮度调节
     */
    private SeekBar sbLight;
    /**
     * 色温调节
     */
    private SeekBar sbColorTemp;
    /**
     * 完成按钮
     */
    private AnimateImageView ivCompleted;

    /**
     * Lamp on state as this view sees it; a switch tap flips it before switchLamp is called, and
     * each updateStatus overwrites it from isLampOpen.
     */
    private boolean isLightPressed;

    /**
     * Set together with the icon's pressed drawing by setIvCustomCheckStatus; the custom tap
     * handler does not check it, so repeat taps reopen the custom panel.
     */
    private boolean isCustomPressed;

    /**
     * Mirrors ivBiologic's pressed state; the biologic tap handler returns early while it is true,
     * so tapping the selected mode sends nothing.
     */
    private boolean isBiologicPressed;

    /**
     * Same guard role as isBiologicPressed, for the sunlight icon.
     */
    private boolean isSunlightPressed;

    /**
     * Same guard role as isBiologicPressed, for the movie icon.
     */
    private boolean isMoviePressed;

    /**
     * 拖动亮度色温
     */
    private boolean isSeeking;

    /**
     * 用户是否移动了滚轮
     */
    private boolean isSeeked;

    /**
     * Range and step used by the level conversions: 0..100 in steps of 10 gives lamp levels 1 to
     * 10.
     */
    private int SEEK_BAR_MAX = 100;

    private int STEP_LEN = 10;

    /**
     * Last bean passed to setLampStatus; while it is null, the next setLampStatus call counts as
     * the first update.
     */
    private LampStatusBean lampStatus;

    /**
     * Optional listeners; every call site checks for null, so events are dropped until the
     * matching setter has been called.
     */
    private ILampStatusOp lampStatusOp;

    private ISeekMove seekMove;

    private ICompleteOp completeOp;

    /**
     * Mode this view treats as current, written by the three mode tap handlers, the custom tap
     * handler and showModeDetail.
     */
    private MODE_DETAIL curMode = MODE_DETAIL.MODE_NONE;

    private MODE_DETAIL lastMode = MODE_DETAIL.MODE_NONE;

    /**
     * Translation distance for the enter and exit animations, read from the dp_20 dimension when
     * the view is constructed.
     */
    private int INIT_TRANSY = ResourceUtil.getIntDimen(R.dimen.dp_20);

    // 各种Anim

    private ValueAnimator vgModeDetailAnim1;
    /**
     * Animators from the most recent enter or exit run, kept so that clearAnim can cancel them
     * before the next run starts.
     */
    private ValueAnimator vgModeDetailAnim2;
    private ValueAnimator vgModeEntryAnim1;
    private ValueAnimator vgModeEntryAnim2;
    private ValueAnimator vgModeCustomAnim1;
    private ValueAnimator vgModeCustomAnim2;
    private ValueAnimator ivCompletedAnim1;
    private ValueAnimator ivCompletedAnim2;

    private final int DEFAULT_ANIMATE_DURATION = 300;

    public ControlLightModeView(Context context) {
        this(context, null);
    }

    public ControlLightModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init runs once per instance whichever constructor is
     * used.
     */
    public ControlLightModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation must come first, because each init method below finds its children by id
        // inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_control_light_mode_main, this);

        initEntryView(context);

        initDetailView(context);

        initCustomView(context);

        initOthers(context);
    }

    private void initEntryView(Context context) {
        vgModeEntry = findViewById(R.id.layout_mode_entry);
        ivLightSwitch = findViewById(R.id.light_switch);
        // Only flips isLightPressed and reports the new value; the switch icon is redrawn by
        // setLightOpen when updateStatus next runs with the lamp's reported state.
        ivLightSwitch.setOnClickListener(v -> {
            // 需要监听灯的开关按钮状态
            setLightSwitchStatus();
            if (lampStatusOp != null) {
                lampStatusOp.switchLamp(isLightPressed);
            }


        });
    }

    private void setLightSwitchStatus() {
        isLightPressed = !isLightPressed;
    }

    /**
     * Passes the flag straight to setGrey; updateStatus calls this with the lamp's isOnline value.
     */
    private void setLightSwitchEnable(boolean isEnable) {
        ivLightSwitch.setGrey(isEnable);
    }

    private void setLightOpen(boolean isOpen) {
        ivLightSwitch.setOpen(isOpen);
    }

    private void initDetailView(Context context) {
        vgModeDetail = findViewById(R.id.layout_mode_detail);
        ivCustom = findViewById(R.id.iv_custom_mode);
        ivBiologic = findViewById(R.id.iv_biologic_mode);
        ivSunlight = findViewById(R.id.iv_sunlight_mode);
        ivMovie = findViewById(R.id.iv_movie_mode);

        tvCustom = findViewById(R.id.tv_custom_mode);
        tvBiologic = findViewById(R.id.tv_biologic_mode);
        tvSunlight = findViewById(R.id.tv_sunlight_mode);
        tvMovie = findViewById(R.id.tv_movie_mode);

        // Unlike the other three icons this handler has no early return, so each tap selects
        // custom, reports MODE_CUSTOM to modeChanged, plays the enter animation and asks
        // completeOp to show the done button.
        ivCustom.setOnClickListener(v -> {
            // 弹出逻辑
            setModeDetailCheckStatus(MODE_DETAIL.MODE_CUSTOM, true);
            if (lampStatusOp != null) {
                lampStatusOp.modeChanged(CP01LampConstant.MODE_CUSTOM);
            }
            curMode = MODE_DETAIL.MODE_CUSTOM;
            if (lampStatusOp != null) {
                lampStatusOp.modeChanged(CP01LampConstant.MODE_CUSTOM);
            }
            enterCustomerAnimate();
            showCompleteButton();
            setModeDetailCheckStatus(MODE_DETAIL.MODE_CUSTOM, true);
        });

        ivBiologic.setOnClickListener(v -> {
            // Uses the pressed flag kept by setModeDetailCheckStatus, so tapping the already
            // selected mode reports nothing.
            if (isBiologicPressed) {
                return;
            }

            setModeDetailCheckStatus(MODE_DETAIL.MODE_BIOLOGIC, true);
            if (lampStatusOp != null) {
                lampStatusOp.modeChanged(CP01LampConstant.MODE_BIOLOGIC);
            }

            curMode = MODE_DETAIL.MODE_BIOLOGIC;
        });

        ivSunlight.setOnClickListener(v -> {
            if (isSunlightPressed) {
                return;
            }

            setModeDetailCheckStatus(MODE_DETAIL.MODE_SUN_LIGHT, true);
            if (lampStatusOp != null) {
                lampStatusOp.modeChanged(CP01LampConstant.MODE_SUNLIGHT);
            }

            curMode = MODE_DETAIL.MODE_SUN_LIGHT;
        });

        ivMovie.setOnClickListener(v -> {
            if (isMoviePressed) {
                return;
            }

            setModeDetailCheckStatus(MODE_DETAIL.MODE_MOVIE, true);
            if (lampStatusOp != null) {
                lampStatusOp.modeChanged(CP01LampConstant.MODE_MOVIE);
            }

            curMode = MODE_DETAIL.MODE_MOVIE;
        });

    }

    /**
     * 需要使用透明度和位移两步完成
     */
    private void enterCustomerAnimate() {
        // Cancelling first keeps animators left over from an unfinished exit from driving the same
        // views' alpha and translation alongside the new ones.
        clearAnim();

        // The mode and switch areas fade to 0 and move by INIT_TRANSY with the false flag, while
        // the custom panel fades to 1.0 with the true flag.
        vgModeDetailAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV5(0, vgModeDetail, DEFAULT_ANIMATE_DURATION, 0);
        vgModeDetailAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(false, INIT_TRANSY, vgModeDetail, DEFAULT_ANIMATE_DURATION, 0);

        vgModeEntryAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV5(0, vgModeEntry, DEFAULT_ANIMATE_DURATION, 0);
        vgModeEntryAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(false, INIT_TRANSY, vgModeEntry, DEFAULT_ANIMATE_DURATION, 0);

        vgModeCustomAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV5(1.0f, vgModeCustom, DEFAULT_ANIMATE_DURATION, 0);
        vgModeCustomAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(true, INIT_TRANSY, vgModeCustom, DEFAULT_ANIMATE_DURATION, 0);

        // The done button goes through the V4 alpha call with 255 here and 0 on exit, while the
        // panels use the V5 call with 1.0 and 0.
        ivCompletedAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV4(255, ivCompleted, DEFAULT_ANIMATE_DURATION, 0);
        ivCompletedAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(true, INIT_TRANSY, ivCompleted, DEFAULT_ANIMATE_DURATION, 0);
    }

    /**
     * Mirrors enterCustomerAnimate: the same eight animators with end values and direction flags
     * swapped, bringing back the mode and switch areas and hiding the custom panel and done
     * button.
     */
    private void exitCustomerAnimate() {
        clearAnim();

        vgModeDetailAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV5(1.0f, vgModeDetail, DEFAULT_ANIMATE_DURATION, 0);
        vgModeDetailAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(true, INIT_TRANSY, vgModeDetail, DEFAULT_ANIMATE_DURATION, 0);

        vgModeEntryAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV5(1.0f, vgModeEntry, DEFAULT_ANIMATE_DURATION, 0);
        vgModeEntryAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(true, INIT_TRANSY, vgModeEntry, DEFAULT_ANIMATE_DURATION, 0);

        vgModeCustomAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV5(0f, vgModeCustom, DEFAULT_ANIMATE_DURATION, 0);
        vgModeCustomAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(false, INIT_TRANSY, vgModeCustom, DEFAULT_ANIMATE_DURATION, 0);

        ivCompletedAnim1 = CommonAnimate.INSTANCE.startAnimateAlphaV4(0, ivCompleted, DEFAULT_ANIMATE_DURATION, 0);
        ivCompletedAnim2 = CommonAnimate.INSTANCE.startAnimateTranslateV2(false, INIT_TRANSY, ivCompleted, DEFAULT_ANIMATE_DURATION, 0);
    }

    private void clearAnim() {
        // Null checks cover the first run, before any animator exists; cancelled animators stay in
        // their fields until the next run replaces them.
        if (vgModeDetailAnim1 != null) {
            vgModeDetailAnim1.cancel();
        }
        if (vgModeDetailAnim2 != null) {
            vgModeDetailAnim2.cancel();
        }
        if (vgModeEntryAnim1 != null) {
            vgModeEntryAnim1.cancel();
        }
        if (vgModeEntryAnim2 != null) {
            vgModeEntryAnim2.cancel();
        }
        if (vgModeCustomAnim1 != null) {
            vgModeCustomAnim1.cancel();
        }
        if (vgModeCustomAnim2 != null) {
            vgModeCustomAnim2.cancel();
        }
        if (ivCompletedAnim1 != null) {
            ivCompletedAnim1.cancel();
        }
        if (ivCompletedAnim2 != null) {
            ivCompletedAnim2.cancel();
        }
    }


    // 滚动区域肯定是需要监听滚动状态的

    private void initCustomView(Context context) {
        vgModeCustom = findViewById(R.id.layout_mode_custom);
        // The custom panel starts invisible; only the enter animation raises its alpha, and the
        // exit animation takes it back to 0.
        vgModeCustom.setAlpha(0f);

        sbLight = findViewById(R.id.sb_light);
        sbColorTemp = findViewById(R.id.sb_color_temp);

        sbLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the setProgress calls made by updateStatus from being
                // reported as live moves. Values are sent as levels, so progress 40 through 49 all
                // send 5 and the same level can repeat during one drag.
                if (seekMove != null && fromUser) {
                    // 由于这里拖动的值和 实际返回的值是有区别的 因此将其进行转化接口化
                    seekMove.onBrightMove(transferFromSb(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Either bar sets this on touch, and isSeeking() exposes it to callers until that
                // bar is released.
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release commits a value: progress 47 gives 47 / 10 + 1 = 5, which goes
                // to brightnessChanged.
                int progress = seekBar.getProgress();
                int trans = transferFromSb(progress);
                isSeeking = false;
                isSeeked = true;
                if (lampStatusOp != null) {
                    lampStatusOp.brightnessChanged(trans);
                }
            }
        });

        sbColorTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekMove != null && fromUser) {
                    seekMove.onTempColorMove(transferFromSb(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same commit on release as the brightness bar, with the level sent to
                // colorTempChanged.
                int progress = seekBar.getProgress();
                int trans = transferFromSb(progress);
                isSeeked = true;
                isSeeking = false;
                if (lampStatusOp != null) {
                    lampStatusOp.colorTempChanged(trans);
                }
            }
        });
    }

    private void initOthers(Context context) {
        ivCompleted = findViewById(R.id.iv_completed);

        // The done button's image starts fully transparent, and only the enter animation brings it
        // up.
        ivCompleted.setImageAlpha(0);

        // Runs the exit animation, tells completeOp to hide, calls customSetCompleted, then sends
        // both bars' current levels, so brightness at 100 and temperature at 0 send 10 and 1.
        ivCompleted.setOnClickListener(v -> {
            exitCustomerAnimate();
            if (completeOp != null) {
                completeOp.onCompleteStatus(false);
            }
            isSeeked = false;

            if (lampStatusOp != null) {
                lampStatusOp.customSetCompleted();
            }

            if (lampStatusOp != null) {
                lampStatusOp.customAdjustTrack(transferFromSb(sbLight.getProgress()), transferFromSb(sbColorTemp.getProgress()));
            }

            // Passes true to the app-wide updateCp01FirstCompleteLampSetting on every done tap,
            // not only the first.
            App.globalInstance.updateCp01FirstCompleteLampSetting(true);
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 选择器相关
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 设置模式描述默认选中的状态
     *
     * @param detail
     */
    private void setModeDescCheckStatus(MODE_DETAIL detail) {
        // Drives the four text labels. MODE_RELAX and MODE_READ have no label, so they uncheck all
        // four, and MODE_NONE leaves every label as it is.
        switch (detail) {
            case MODE_NONE:

                break;
            case MODE_CUSTOM:
                tvCustom.setCheckStatus(true);
                tvBiologic.setCheckStatus(false);
                tvSunlight.setCheckStatus(false);
                tvMovie.setCheckStatus(false);
                break;
            case MODE_BIOLOGIC:
                tvCustom.setCheckStatus(false);
                tvBiologic.setCheckStatus(true);
                tvSunlight.setCheckStatus(false);
                tvMovie.setCheckStatus(false);
                break;
            case MODE_RELAX:
                tvCustom.setCheckStatus(false);
                tvBiologic.setCheckStatus(false);
                tvSunlight.setCheckStatus(false);
                tvMovie.setCheckStatus(false);
                break;
            case MODE_READ:
                tvCustom.setCheckStatus(false);
                tvBiologic.setCheckStatus(false);
                tvSunlight.setCheckStatus(false);
                tvMovie.setCheckStatus(false);
                break;
            case MODE_SUN_LIGHT:
                tvCustom.setCheckStatus(false);
                tvBiologic.setCheckStatus(false);
                tvSunlight.setCheckStatus(true);
                tvMovie.setCheckStatus(false);
                break;
            case MODE_MOVIE:
                tvCustom.setCheckStatus(false);
                tvBiologic.setCheckStatus(false);
                tvSunlight.setCheckStatus(false);
                tvMovie.setCheckStatus(true);
                break;

        }
    }

    /**
     * 模式枚举
     */
    enum MODE_DETAIL {
        /**
         * 无
         */
        MODE_NONE(1),
        /**
         * 自定义
         */
        MODE_CUSTOM(2),
        /**
         * 生态光源
         */
        MODE_BIOLOGIC(3),
        /**
         * 放松模式
         */
        MODE_RELAX(4),
        /**
         * 阅读模式
         */
        MODE_READ(5),
        /**
         * 日光模式
         */
        MODE_SUN_LIGHT(6),
        /**
         * 电影模式
         */
        MODE_MOVIE(7);

        /**
         * Numeric ids 1 to 7 in declaration order; controlMode maps CP01LampConstant values to
         * constants through its own switch and does not use getMode.
         */
        private final Integer id;

        MODE_DETAIL(Integer i) {
            this.id = i;
        }

        /**
         * 获取id
         *
         * @return id
         */
        public Integer getId() {
            return id;
        }

        /**
         * 根据id获取模式
         *
         * @param id
         * @return
         */
        public static MODE_DETAIL getMode(int id) {
            // Linear scan over all seven constants, comparing against the unboxed Integer; an id
            // outside 1..7 returns null, so callers must handle null.
            for (MODE_DETAIL mode : MODE_DETAIL.values()) {
                if (id == mode.getId())
                    return mode;
            }
            return null;
        }
    }

    private void setDefaultCheckStatus() {
        // Reads lampStatus with no null check; its only caller, updateStatus, has already checked
        // it. A mode other than the four with icons leaves every icon as it was.
        int curLampMode = lampStatus.getMode();
        switch (curLampMode) {
            case CP01LampConstant.MODE_CUSTOM:
                ivCustom.setStatus(true);
                ivBiologic.setStatus(false);
                ivSunlight.setStatus(false);
                ivMovie.setStatus(false);
                break;
            case CP01LampConstant.MODE_BIOLOGIC:
                ivCustom.setStatus(false);
                ivBiologic.setStatus(true);
                ivSunlight.setStatus(false);
                ivMovie.setStatus(false);
                break;

            case CP01LampConstant.MODE_SUNLIGHT:
                ivCustom.setStatus(false);
                ivBiologic.setStatus(false);
                ivSunlight.setStatus(true);
                ivMovie.setStatus(false);
                break;
            case CP01LampConstant.MODE_MOVIE:
                ivCustom.setStatus(false);
                ivBiologic.setStatus(false);
                ivSunlight.setStatus(false);
                ivMovie.setStatus(true);
                break;
        }
    }

    private void setDefaultDescGrey() {
        tvCustom.setGrey();
        tvBiologic.setGrey();
        tvSunlight.setGrey();
        tvMovie.setGrey();
    }

    /**
     * Marks one icon with the given flag and turns the other three off; relax and read clear all
     * four, and MODE_NONE changes nothing. Each setter also updates the is...Pressed flag that the
     * tap handlers check.
     */
    private void setModeDetailCheckStatus(MODE_DETAIL above, boolean isSelected) {
        switch (above) {
            case MODE_NONE:
                break;
            case MODE_CUSTOM:
                setIvCustomCheckStatus(isSelected);
                setIvBiologicCheckStatus(false);
                setIvSunlight(false);
                setIvMovie(false);
                break;
            case MODE_BIOLOGIC:
                setIvCustomCheckStatus(false);
                setIvBiologicCheckStatus(isSelected);
                setIvSunlight(false);
                setIvMovie(false);
                break;
            case MODE_RELAX:
            case MODE_READ:
                setIvCustomCheckStatus(false);
                setIvBiologicCheckStatus(false);
                setIvSunlight(false);
                setIvMovie(false);
                break;
            case MODE_SUN_LIGHT:
                setIvSunlight(isSelected);
                setIvCustomCheckStatus(false);
                setIvBiologicCheckStatus(false);
                setIvMovie(false);
                break;
            case MODE_MOVIE:
                setIvMovie(isSelected);
                setIvSunlight(false);
                setIvCustomCheckStatus(false);
                setIvBiologicCheckStatus(false);
                break;
        }
    }

    /**
     * Keeps the guard flag and the icon's pressed drawing in step; the three setters below follow
     * the same pattern.
     */
    private void setIvCustomCheckStatus(boolean isSelected) {
        isCustomPressed = isSelected;
        ivCustom.setPress(isSelected);
    }

    private void setIvBiologicCheckStatus(boolean isSelected) {
        isBiologicPressed = isSelected;
        ivBiologic.setPress(isSelected);
    }

    private void setIvSunlight(boolean isSelected) {
        isSunlightPressed = isSelected;
        ivSunlight.setPress(isSelected);
    }

    private void setIvMovie(boolean isSelected) {
        isMoviePressed = isSelected;
        ivMovie.setPress(isSelected);
    }

    /**
     * controlMode uses this for modes the lamp reports, so curMode follows the lamp even for relax
     * and read, which have no icon.
     */
    private void showModeDetail(MODE_DETAIL mode) {
        setModeDetailCheckStatus(mode, true);
        curMode = mode;
    }

    /**
     * 设置模式选择区域的状态
     *
     * @param isEnable
     */
    private void setModeDetailEnableStatus(boolean isEnable) {
        // The flag is inverted here: enabling clears grey on all four icons, and disabling greys
        // them.
        ivCustom.setGrey(!isEnable);
        ivBiologic.setGrey(!isEnable);
        ivSunlight.setGrey(!isEnable);
        ivMovie.setGrey(!isEnable);
    }

    private void showCompleteButton() {
        if (completeOp != null) {
            completeOp.onCompleteStatus(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置灯的状态
     *
     * @param lampStatus
     */
    public void setLampStatus(LampStatusBean lampStatus) {
        // First is true only while no bean is stored, so passing null clears it and the next
        // non-null bean is treated as first again.
        boolean isFirst = this.lampStatus == null;
        this.lampStatus = lampStatus;
        updateStatus(isFirst);
    }

    /**
     * 更新状态
     */
    public void updateStatus(boolean isFirst) {
        if (lampStatus != null) {

            // The first bean marks its mode icon and label without animation; later beans go
            // through showSupportMode instead.
            if (!isFirst) {
                showSupportMode(lampStatus);
            } else {
                controlModeNoAnimate(lampStatus.getMode());
            }

            // Values outside 0..100 are ignored and the bar keeps its place. The bar moves only
            // when its level differs, so a lamp at level 5 leaves a bar at 47 where it is instead
            // of snapping it to 40.
            if (lampStatus.getBrightness() >= 0 && lampStatus.getBrightness() <= 100) {
                if (transferFromSb(sbLight.getProgress()) != lampStatus.getBrightness())
                    sbLight.setProgress(transfer2Sb(lampStatus.getBrightness()));
            }

            if (lampStatus.getColorTemperature() >= 0 && lampStatus.getColorTemperature() <= 100) {
                if (transferFromSb(sbColorTemp.getProgress()) != lampStatus.getColorTemperature())
                    sbColorTemp.setProgress(transfer2Sb(lampStatus.getColorTemperature()));
            }

            // The switch follows the lamp's reported state, replacing any value set by a local
            // tap.
            isLightPressed = lampStatus.isLampOpen();
            setLightOpen(isLightPressed);
            setLightSwitchEnable(lampStatus.isOnline());

            XGIMILOG.D("lampStatus from cloud:" + lampStatus);

            // The animated selection runs only when the lamp is both on and online, so on a first
            // call with the lamp on, both controlModeNoAnimate and controlMode run. Otherwise the
            // icons show the lamp's mode through setStatus, the labels go grey and the mode icons
            // are greyed.
            if (lampStatus.isLampOpen() && lampStatus.isOnline()) {
                controlMode(lampStatus.getMode());
            } else {
                setDefaultCheckStatus();
                setDefaultDescGrey();
                setModeDetailEnableStatus(false);
            }
        }
    }

    /**
     * 根据模式 控制选中状态
     *
     * @param mode Integer 这里传出去后续取的Integer 返回的mode 只要保证与传出去的是一样的即可
     */
    private void controlMode(int mode) {
        // Unknown modes fall into the empty default and leave the selection as it is; relax and
        // read still set curMode and clear all icons and labels.
        switch (mode) {
            case CP01LampConstant.MODE_CUSTOM:
                showModeDetail(MODE_DETAIL.MODE_CUSTOM);
                setModeDescCheckStatus(MODE_DETAIL.MODE_CUSTOM);
                break;
            case CP01LampConstant.MODE_BIOLOGIC:
                showModeDetail(MODE_DETAIL.MODE_BIOLOGIC);
                setModeDescCheckStatus(MODE_DETAIL.MODE_BIOLOGIC);
                break;
            case CP01LampConstant.MODE_READ:
                showModeDetail(MODE_DETAIL.MODE_READ);
                setModeDescCheckStatus(MODE_DETAIL.MODE_READ);
                break;
            case CP01LampConstant.MODE_SUNLIGHT:
                showModeDetail(MODE_DETAIL.MODE_SUN_LIGHT);
                setModeDescCheckStatus(MODE_DETAIL.MODE_SUN_LIGHT);
                break;
            case CP01LampConstant.MODE_RELAX:
                showModeDetail(MODE_DETAIL.MODE_RELAX);
                setModeDescCheckStatus(MODE_DETAIL.MODE_RELAX);
                break;
            case CP01LampConstant.MODE_MOVIE:
                showModeDetail(MODE_DETAIL.MODE_MOVIE);
                setModeDescCheckStatus(MODE_DETAIL.MODE_MOVIE);
                break;
            default:
        }
    }

    /**
     * Marks only the reported mode's icon and label; it neither clears the others nor sets the
     * is...Pressed flags, so that icon's tap guard stays off unless controlMode runs later in the
     * same updateStatus.
     */
    private void controlModeNoAnimate(int mode) {
        switch (mode) {
            case CP01LampConstant.MODE_CUSTOM:
                ivCustom.setPressedDrawable(true);
                tvCustom.setCheckStatusNoAnimate(true);
                break;
            case CP01LampConstant.MODE_BIOLOGIC:
                ivBiologic.setPressedDrawable(true);
                tvBiologic.setCheckStatusNoAnimate(true);
                break;
            case CP01LampConstant.MODE_SUNLIGHT:
                ivSunlight.setPressedDrawable(true);
                tvSunlight.setCheckStatusNoAnimate(true);
                break;
            case CP01LampConstant.MODE_MOVIE:
                ivMovie.setPressedDrawable(true);
                tvMovie.setCheckStatusNoAnimate(true);
                break;
            default:
        }
    }

    /**
     * 接口化事件
     */
    interface ILampStatusOp {
        /**
         * 灯开关改变
         *
         * @param isOpen
         */
        void switchLamp(boolean isOpen);

        /**
         * 模式改变改变
         *
         * @param mode
         */
        void modeChanged(int mode);

        /**
         * 亮度改变
         *
         * @param brightness
         */
        void brightnessChanged(int brightness);

        /**
         * 色温改变
         *
         * @param colorTemp
         */
        void colorTempChanged(int colorTemp);

        /**
         * Called once per done tap with both bar levels, after customSetCompleted.
         */
        void customAdjustTrack(int brightness, int colourTemperature);

        void customSetCompleted();
    }

    interface ICompleteOp {
        /**
         * Receives true when the custom icon is tapped and false when the done button closes the
         * panel.
         */
        void onCompleteStatus(boolean isShow);
    }

    /**
     * 屏幕拖动实时改变亮度色温
     */
    interface ISeekMove {
        /**
         * Called on every user-driven progress change with the converted level, not only on
         * release.
         */
        void onBrightMove(int brightness);

        void onTempColorMove(int colorTemp);
    }

    public void setLampStatusOp(ILampStatusOp lampStatusOp) {
        this.lampStatusOp = lampStatusOp;
    }

    public void setCompleteOp(ICompleteOp completeOp) {
        this.completeOp = completeOp;
    }

    public int transferFromSb(int sb) {
        // Integer division maps progress 0..9 to 1, 45 to 5 and 95 to 10. Progress 100 first gives
        // 11, and because 110 is over 100 the result is capped at 10.
        int tmpRes = (sb / STEP_LEN) + 1;
        if (tmpRes * STEP_LEN > SEEK_BAR_MAX) {
            // 达到及大值啦
            tmpRes = SEEK_BAR_MAX / STEP_LEN;
        }

        return tmpRes;
    }

    /**
     * Maps a lamp level back to seek bar progress as (level - 1) * STEP_LEN, so 5 gives 40 and 10
     * gives 90. Any negative result (level 0 or a negative level) is set to 0. This puts level 1
     * at the left end of the bar, matching transferFromSb, which reads 0..9 as level 1.
     */
    public int transfer2Sb(int lampBrightness) {
        int tmpRes = (lampBrightness - 1) * STEP_LEN;
        if (tmpRes < 0) {
            tmpRes = 0;
        }
        return tmpRes;
    }

    public void setSeekMove(ISeekMove seekMove) {
        this.seekMove = seekMove;
    }

    /**
     * True from touch-down to release on either bar; callers can use it to see whether a drag is
     * in progress.
     */
    public boolean isSeeking() {
        return isSeeking;
    }

    private void showSupportMode(LampStatusBean lampStatusBean) {
    }
}
