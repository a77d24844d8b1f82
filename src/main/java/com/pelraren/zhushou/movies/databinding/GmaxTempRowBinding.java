/*
 * Binds the gmax_temp_row layout, whose root is a FrameLayout with no children bound, so the only
 * field is the root. bind performs no id lookups; it only checks the view and casts it.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.movies.R;

public final class GmaxTempRowBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    
    private GmaxTempRowBinding(@NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    public static GmaxTempRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxTempRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // With attachToParent true, the addView below needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.gmax_temp_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxTempRowBinding bind(@NonNull final View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view of
        // another type fails the FrameLayout cast with ClassCastException.
        if (view != null) {
            return new GmaxTempRowBinding((FrameLayout)view);
        }
        throw new NullPointerException("rootView");
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
