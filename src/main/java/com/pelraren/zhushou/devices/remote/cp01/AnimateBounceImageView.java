/*
 * An image view for an on/off toggle that plays a two-step cross-fade on each switch: it fades
 * from one normal icon to a pressed icon, then, after ANIMATE_DURATION, from that pressed icon to
 * the other set's normal icon. init takes three icons from XML attributes and three from fixed
 * light_off drawables, then pairs them into TransitionDrawables. setOpen, and taps routed through
 * AnimateOnClickListener, set isOpen and call setPress, while setGrey swaps in a static grey or
 * normal icon chosen by isOpen. status, isOpen and isInit are shared by these paths and decide
 * whether each one acts.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelraren.zhushou.devices.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnimateBounceImageView extends AppCompatImageView {
    private static final int NORMAL_STATUS = 1;
    private static final int PRESSED_STATUS = 2;
    private static final int GREY_STATUS = 3;
    /**
     * Current IvStatus value; setPress only runs while it is NORMAL_STATUS, and GREY_STATUS blocks
     * taps and the second fade step.
     */
    private int status = NORMAL_STATUS;
    private int oldStatus = status;
    private boolean isCanClick;
    private boolean isPressed2Normal;
    private Drawable iconNormal, iconGrey, iconPressed, iconNormal2, iconGrey2,
            iconPressed2;
    private TransitionDrawable normal2PressedDrawable, pressed2NormalDrawable,
            normal2GrayDrawable, normal2GrayDrawable2, normal2PressedDrawable2,
            pressed2NormalDrawable2;
    private boolean isAnimating;
    private ValueAnimator animator;
    private final int ANIMATE_DURATION = 300;
    /**
     * Whether the toggle is on; picks the icon set setGrey shows and is passed to setPress as the
     * fade direction.
     */
    private boolean isOpen;
    /**
     * True until the first setOpen call, so that first call animates even when isOpen already
     * matches its argument.
     */
    private boolean isInit = true;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {NORMAL_STATUS, PRESSED_STATUS, GREY_STATUS})
    public @interface IvStatus {
    }

    public AnimateBounceImageView(Context context) {
        this(context, null);
    }

    public AnimateBounceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateBounceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AnimateImageView);
        iconNormal = a.getDrawable(R.styleable.AnimateImageView_normal_src);
        iconPressed = a.getDrawable(R.styleable.AnimateImageView_pressed_src);
        iconGrey = a.getDrawable(R.styleable.AnimateImageView_gray_src);
        // The second icon set comes from fixed drawables, not attributes, so it is the same for
        // every instance.
        iconNormal2 = context.getDrawable(R.drawable.light_off_normal);
        iconPressed2 = context.getDrawable(R.drawable.light_off_pressed);
        iconGrey2 = context.getDrawable(R.drawable.light_off_disable);
        isPressed2Normal = a.getBoolean(R.styleable.AnimateImageView_from_pressed_to_normal, false);
        a.recycle();
        Drawable[] normal2PressedDrawables = {iconNormal, iconPressed};
        normal2PressedDrawable = new TransitionDrawable(normal2PressedDrawables);
        Drawable[] normal2PressedDrawables2 = {iconNormal2, iconPressed2};
        normal2PressedDrawable2 = new TransitionDrawable(normal2PressedDrawables2);
        // Each pressed-to-normal transition ends on the opposite set's normal icon, which is how
        // one setPress call turns on into off or back: for true the view goes iconNormal,
        // iconPressed, then iconNormal2.
        Drawable[] pressed2NormalDrawables = {iconPressed, iconNormal2};
        pressed2NormalDrawable = new TransitionDrawable(pressed2NormalDrawables);
        Drawable[] pressed2NormalDrawables2 = {iconPressed2, iconNormal};
        pressed2NormalDrawable2 = new TransitionDrawable(pressed2NormalDrawables2);
        setImageDrawable(iconNormal2);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(new AnimateOnClickListener(l));
    }

    /**
     * 设置按压动画
     *
     * @param isPressed
     */
    public void setPress(boolean isPressed) {
        // Runs only from NORMAL_STATUS, and status stays NORMAL_STATUS throughout, so a second
        // call can replace the image while an earlier fade is still running.
        if (status != NORMAL_STATUS) {
            return;
        }
        oldStatus = status;
        status = NORMAL_STATUS;
        TransitionDrawable transitionDrawable = isPressed ? normal2PressedDrawable : normal2PressedDrawable2;
        transitionDrawable.setCrossFadeEnabled(true);
        setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(ANIMATE_DURATION);
        // The return fade starts once the first has had ANIMATE_DURATION to finish, so the whole
        // sequence takes about 600 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // If setGrey switched to grey while the first fade ran, the return fade is dropped
                // so it does not replace the grey icon.
                if (status == GREY_STATUS) {
                    return;
                }
                TransitionDrawable transitionDrawable1 = isPressed ? pressed2NormalDrawable : pressed2NormalDrawable2;
                transitionDrawable1.setCrossFadeEnabled(true);
                setImageDrawable(transitionDrawable1);
                transitionDrawable1.startTransition(ANIMATE_DURATION);
            }
        }, ANIMATE_DURATION);
    }


    /**
     * 设置是否可以点击，切换普通图标或灰色图标
     *
     * @param isInit true显示普通图标，false显示灰色图标
     */
    public void setGrey(boolean isInit) {
        // Without a gray_src attribute the call does nothing, not even a status change.
        if (iconGrey != null) {
            oldStatus = status;
            status = isInit ? NORMAL_STATUS : GREY_STATUS;
            if (oldStatus == status) {
                return;
            }
            // The parameter shadows the isInit field; icons come from the second set when isOpen
            // is true.
            if (isInit)
                setImageDrawable(isOpen ? iconNormal2 : iconNormal);
            else
                setImageDrawable(isOpen ? iconGrey2 : iconGrey);
        }
    }

    public void setOpen(boolean isOpen) {
        // After the first call, a repeated value is ignored; otherwise the value is stored and
        // animated through setPress.
        if (isOpen == this.isOpen && !isInit) {
            return;
        }
        isInit=false;
        this.isOpen = isOpen;
        setPress(isOpen);
    }

    class AnimateOnClickListener implements OnClickListener {
        View.OnClickListener onClickListener;
        final int MIN_CLICK_INTERVAL = 500;
        long lastClickTime = 0L;

        public AnimateOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            // Taps while grey, or while pressed without from_pressed_to_normal, never reach the
            // wrapped listener.
            if (status == GREY_STATUS || (status == PRESSED_STATUS && !isPressed2Normal)) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - lastClickTime;
            // A tap under 500 ms after the last accepted one is dropped; with taps at 1000 and
            // 1300 ms only the first is kept, and rejected taps don't move lastClickTime.
            if (elapsedTime >= MIN_CLICK_INTERVAL) {
                lastClickTime = currentTime;
            } else {
                return;
            }
            // Only from NORMAL_STATUS does a tap flip isOpen and animate; PRESSED_STATUS just
            // forwards the click.
            switch (status) {
                case NORMAL_STATUS:
                    isOpen = !isOpen;
                    AnimateBounceImageView.this.setPress(isOpen);
                    break;
                case PRESSED_STATUS:
                    break;
            }
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
