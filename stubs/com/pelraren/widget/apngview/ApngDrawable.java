// Stand-in for apng-view's ApngDrawable (the APNG library the maker kept under com.pelraren.widget.apngview;
// its files are not in the first commit, and apng-view is not served): an animated PNG drawable over
// the served APNG decoder (com.github.penfeizhou.android.animation:apng), with apng-view's play count,
// listener and the view it is shown in.
package com.pelraren.widget.apngview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.Loader;
import com.pelraren.widget.apngview.assist.ApngListener;

public class ApngDrawable extends APNGDrawable {
    private ApngListener listener;
    private boolean showLastFrameOnStop;

    public ApngDrawable(Loader loader) {
        super(loader);
        registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                if (listener != null) listener.onAnimationStart(ApngDrawable.this);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                if (listener != null) listener.onAnimationEnd(ApngDrawable.this);
            }
        });
    }

    /** The APNG drawable an ImageView shows, or null. */
    public static ApngDrawable getFromView(View view) {
        if (!(view instanceof ImageView)) return null;
        Drawable d = ((ImageView) view).getDrawable();
        return d instanceof ApngDrawable ? (ApngDrawable) d : null;
    }

    /** How many times the animation plays (0: for ever). */
    public void setNumPlays(int numPlays) {
        setLoopLimit(numPlays);
    }

    public void setApngListener(ApngListener listener) {
        this.listener = listener;
    }

    public void setShowLastFrameOnStop(boolean showLastFrameOnStop) {
        this.showLastFrameOnStop = showLastFrameOnStop;
    }

    public boolean isShowLastFrameOnStop() {
        return showLastFrameOnStop;
    }
}
