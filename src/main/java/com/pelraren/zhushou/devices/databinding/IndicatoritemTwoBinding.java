/*
 * Binds the indicatoritem_two layout, whose root is itself the only bound view, so the indrootView
 * field and getRoot return the same ConstraintLayout. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, then pass it to bind, which casts the root and
 * builds the instance.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class IndicatoritemTwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout indrootView;

    private IndicatoritemTwoBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout indrootView) {
        this.rootView = rootView;
        this.indrootView = indrootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatoritemTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatoritemTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false still uses the parent for layout params,
        // while addView below does the single attach; a true flag with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.indicatoritem_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatoritemTwoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root, so a layout whose root is not a ConstraintLayout fails here
        // with ClassCastException.
        ConstraintLayout indrootView = (ConstraintLayout) rootView;

        return new IndicatoritemTwoBinding((ConstraintLayout) rootView, indrootView);
    }
}
