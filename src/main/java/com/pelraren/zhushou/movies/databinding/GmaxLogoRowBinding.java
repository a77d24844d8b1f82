/*
 * Binds the gmax_logo_row layout, a FrameLayout root with one ImageView with id gamx_logo, to the
 * gamxLogo field. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the id when that image view is absent.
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

public final class GmaxLogoRowBinding implements ViewBinding
{
    @NonNull
    public final ImageView gamxLogo;
    @NonNull
    private final FrameLayout rootView;
    
    private GmaxLogoRowBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView gamxLogo) {
        this.rootView = rootView;
        this.gamxLogo = gamxLogo;
    }
    
    @NonNull
    public static GmaxLogoRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root has no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxLogoRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false here; the explicit addView below attaches only when asked and
        // needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.gmax_logo_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxLogoRowBinding bind(@NonNull final View view) {
        final int id = R.id.gamx_logo;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // Casting the root to FrameLayout ties this binding to a layout whose root is a
            // FrameLayout; another root type raises ClassCastException.
            return new GmaxLogoRowBinding((FrameLayout)view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
