/*
 * Keeps a 5x5 pixel overlay window in the centre of the screen, added through WindowManager with
 * FLAG_KEEP_SCREEN_ON so the screen stays on while it is attached. On every layout pass the view
 * paints itself white and drops its alpha to 0 at once, leaving it invisible until
 * updateViewPosition plays a two-second pulse of scale and alpha. addToWindow must run before
 * updateFlags, which reuses the stored layout params to turn screen-keep-on on or off.
 */
package com.hpplay.sdk.source.mirror;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hpplay.sdk.source.d.g;

public class FrameKeepoutView extends View {
    private static final String TAG = "FrameKeepoutView";
    /**
     * Stays null until addToWindow runs; updateFlags does nothing while it is null.
     */
    private WindowManager.LayoutParams layoutParams;

    public FrameKeepoutView(Context context) {
        super(context);
    }

    public FrameKeepoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameKeepoutView(Context context, AttributeSet att, int defStyleAttr) {
        super(context, att, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on each layout pass, including the first one after addView, so the view ends each
        // pass fully transparent.
        fadeOutWhite();
    }

    void fadeOutWhite() {
        setBackgroundColor(Color.WHITE);
        ObjectAnimator fadeOutFrames = ObjectAnimator.ofFloat(FrameKeepoutView.this, "alpha", 1.0f, 0.0f);
        // A zero duration makes alpha jump from 1 to 0 at once, so the white background is never
        // seen here.
        fadeOutFrames.setDuration(0);
        fadeOutFrames.start();
    }

    public void addToWindow(WindowManager windowManager) {
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_PHONE is not accepted for app windows from Android O on, which require
        // TYPE_APPLICATION_OVERLAY; both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Oreo
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Width and height are in pixels.
        layoutParams.width = 5;
        layoutParams.height = 5;
        layoutParams.gravity = Gravity.CENTER;
        windowManager.addView(this, layoutParams);
    }

    /**
     * true restores the flags set by addToWindow; false keeps the same touch and focus flags but
     * drops FLAG_KEEP_SCREEN_ON. Exceptions from updateViewLayout are logged and not rethrown.
     */
    public void updateFlags(WindowManager windowManager, boolean isUnlock) {
        try {
            if (layoutParams == null || windowManager == null) {
                return;
            }
            if (isUnlock) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            windowManager.updateViewLayout(this, layoutParams);
        } catch (Exception e) {
            g.a(TAG, e);
        }

    }

    public void updateViewPosition() {
        g.e(TAG, "updateViewPostion");
        //横向拉伸的动画
        ObjectAnimator transverse = ObjectAnimator.ofFloat(FrameKeepoutView.this, "scaleX", 0f, 3.0F, 0f);
        //纵向拉伸的动画
        ObjectAnimator vertical = ObjectAnimator.ofFloat(FrameKeepoutView.this, "scaleY", 0f, 3.0F, 0f);
        //view进行渐显和渐隐的动画
        ObjectAnimator transparency = ObjectAnimator.ofFloat(FrameKeepoutView.this, "alpha", 0.0f, 0.3f, 0f);
        // Scale runs 0 to 3 to 0 and alpha 0 to 0.3 to 0 together over 2000 ms, so the view ends
        // invisible; only view properties change, not the window's layout params.
        AnimatorSet fullset = new AnimatorSet();
        fullset.play(transverse).with(vertical).with(transparency);
        fullset.setDuration(2000);
        fullset.start();
    }
}
