/*
 * Wraps the gmax_item layout, whose root is a FrameLayout holding one ImageView with id bg, in an
 * object with typed fields. Both inflate overloads end in bind, which looks bg up below the root
 * and throws if it is absent, so any instance holds non-null views.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxItemBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bg;
    
    private GmaxItemBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView bg) {
        this.rootView = rootView;
        this.bg = bg;
    }
    
    @NonNull
    public static GmaxItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only supplies layout params here, and the addView below does the attaching.
        // When attachToParent is true, viewGroup must therefore be non-null.
        final View inflate = layoutInflater.inflate(R.layout.gmax_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxItemBinding bind(@NonNull final View view) {
        final int id = R.id.bg;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The root is cast to FrameLayout, so a layout with another root type fails here with
            // a ClassCastException.
            return new GmaxItemBinding((FrameLayout)view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
