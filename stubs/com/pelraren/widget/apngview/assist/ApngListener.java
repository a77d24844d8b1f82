// Stand-in for apng-view's ApngListener (see ApngDrawable): an animation's start, repeat and end.
package com.pelraren.widget.apngview.assist;

import com.pelraren.widget.apngview.ApngDrawable;

public class ApngListener {
    public void onAnimationStart(ApngDrawable drawable) {
    }

    public void onAnimationRepeat(ApngDrawable drawable) {
    }

    public void onAnimationEnd(ApngDrawable drawable) {
    }
}
