/*
 * An image view that cross-fades between a normal and a pressed icon and dims itself by alpha for
 * a grey state. init builds the two TransitionDrawables from XML attributes. setPress moves status
 * between NORMAL_STATUS and PRESSED_STATUS with a 300 ms fade, or brings alpha back when leaving
 * GREY_STATUS, and setGrey enters GREY_STATUS by fading alpha down. setStatus and
 * setPressedDrawable change status or the icon without animation, and the click wrapper filters
 * taps on the same status.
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

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.frame.base.anim.CommonAnimate;
import com.pelraren.zhushou.devices.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnimateImageView extends androidx.appcompat.widget.AppCompatImageView {
    private static final int NORMAL_STATUS = 1;
    private static final int PRESSED_STATUS = 2;
    private static final int GREY_STATUS = 3;
    /**
     * Shared by setPress, setGrey, setStatus and the click filter; GREY_STATUS makes setStatus and
     * taps do nothing.
     */
    private int status = NORMAL_STATUS;
    private int oldStatus = status;
    private boolean isPressed2Normal;
    private Drawable iconNormal, iconGrey, iconPressed, iconGreyPressed;
    private TransitionDrawable normal2PressedDrawable, pressed2NormalDrawable,
            normal2GreyDrawable, pressed2GreyDrawable;
    private ValueAnimator animator;
    private final int ANIMATE_DURATION = 300;


    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {NORMAL_STATUS, PRESSED_STATUS, GREY_STATUS})
    public @interface IvStatus {
    }

    public AnimateImageView(Context context) {
        this(context, null);
    }

    public AnimateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AnimateImageView);
        iconNormal = a.getDrawable(R.styleable.AnimateImageView_normal_src);
        iconPressed = a.getDrawable(R.styleable.AnimateImageView_pressed_src);
        iconGrey = a.getDrawable(R.styleable.AnimateImageView_gray_src);
        iconGreyPressed = a.getDrawable(R.styleable.AnimateImageView_grey_pressed_src);
        isPressed2Normal = a.getBoolean(R.styleable.AnimateImageView_from_pressed_to_normal, false);
        a.recycle();
        Drawable[] normal2PressedDrawables = {iconNormal, iconPressed};
        normal2PressedDrawable = new TransitionDrawable(normal2PressedDrawables);
        // Cross-fade is enabled once here because the same two TransitionDrawables are reused by
        // every setPress call.
        normal2PressedDrawable.setCrossFadeEnabled(true);
        Drawable[] pressed2NormalDrawables = {iconPressed, iconNormal};
        pressed2NormalDrawable = new TransitionDrawable(pressed2NormalDrawables);
        pressed2NormalDrawable.setCrossFadeEnabled(true);
        // Before any transition runs, this shows its first layer, iconNormal.
        setImageDrawable(normal2PressedDrawable);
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
        // Requests for the state already held return early, such as setPress(true) while
        // PRESSED_STATUS; a request made from GREY_STATUS always passes this check.
        if ((isPressed && status == PRESSED_STATUS)
                || (!isPressed && status == NORMAL_STATUS)) {
            return;
        }
        oldStatus = status;
        status = isPressed ? PRESSED_STATUS : NORMAL_STATUS;
        if (oldStatus == status) {
            return;
        }
        XGIMILOG.D("lampStatus tag:" + getTag() + " oldStatus:" + oldStatus + " status:" + status + " isPressed:" + isPressed);
        // Each direction has its own forward transition, so nothing is reversed: pressing plays
        // iconNormal to iconPressed, releasing plays iconPressed to iconNormal.
        if (oldStatus == PRESSED_STATUS || oldStatus == NORMAL_STATUS) {
            if (isPressed) {
                setImageDrawable(normal2PressedDrawable);
                normal2PressedDrawable.startTransition(ANIMATE_DURATION);
            } else {
                setImageDrawable(pressed2NormalDrawable);
                pressed2NormalDrawable.startTransition(ANIMATE_DURATION);
            }
        } else if (oldStatus == GREY_STATUS) {
            // Leaving grey keeps the current icon and only animates alpha back up to 255.
            transfer2Normal();
        }
    }


    /**
     * 设置是否可以点击，设置用透明度动画
     *
     * @param isInit true时置为灰色状态
     */
    public void setGrey(boolean isInit) {
        // Without a gray_src attribute only status is recorded, with false giving NORMAL_STATUS,
        // and nothing is animated.
        if (iconGrey == null) {
            oldStatus = status;
            status = isInit ? GREY_STATUS : NORMAL_STATUS;
            return;
        }
        oldStatus = status;
        // With a grey icon present, false leaves status unchanged and returns below, so here only
        // setPress can leave GREY_STATUS.
        if (isInit) {
            status = GREY_STATUS;
        }
        if (oldStatus == status) {
            return;
        }
        //用透明度实现
        if (oldStatus == GREY_STATUS || status == GREY_STATUS) {
            transfer2Grey();
        }
    }

    /**
     * 执行转换到灰色的动画
     */
    private void transfer2Grey() {
        // Targets alpha 77, against the 255 used by transfer2Normal, over ANIMATE_DURATION ms; the
        // drawable is not swapped.
        CommonAnimate.INSTANCE.startAnimateAlphaV3(77, AnimateImageView.this,
                ANIMATE_DURATION, 0);
    }

    /**
     * 执行转换到普通的动画
     */
    private void transfer2Normal() {
        CommonAnimate.INSTANCE.startAnimateAlphaV3(255, AnimateImageView.this,
                ANIMATE_DURATION, 0);
    }

    /**
     * Records the state without animating or changing the image; ignored while GREY_STATUS, so
     * this cannot leave grey.
     */
    public void setStatus(boolean isPressed) {
        if (status == GREY_STATUS) {
            return;
        }
        status = isPressed ? PRESSED_STATUS : NORMAL_STATUS;
    }

    public void setPressedDrawable(boolean isPressed) {
        setStatus(isPressed);
        // Sets the plain icon directly, skipping the transition; the next setPress installs a
        // TransitionDrawable again.
        setImageDrawable(isPressed ? iconPressed : iconNormal);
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
            if (status == GREY_STATUS || (status == PRESSED_STATUS && !isPressed2Normal)) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - lastClickTime;
            // A tap counts only 500 ms or more after the last accepted one; with lastClickTime
            // 2000, a tap at 2400 is dropped and one at 2500 goes through.
            if (elapsedTime >= MIN_CLICK_INTERVAL) {
                lastClickTime = currentTime;
            } else {
                return;
            }
            switch (status) {
                case NORMAL_STATUS:
                    // These call View.setPressed, the framework pressed state, not setPress, so
                    // status and the drawable stay as they are.
                    AnimateImageView.this.setPressed(true);
                    break;
                case PRESSED_STATUS:
                    AnimateImageView.this.setPressed(false);
                    break;
            }
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }

        }
    }
}
