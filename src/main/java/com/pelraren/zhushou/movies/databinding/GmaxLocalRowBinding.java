/*
 * Binds the gmax_local_row layout: a ConstraintLayout root with a background image, an
 * IconFontTextView and two text views. bind looks up the four children in order and throws on the
 * first one that is absent. The root itself is never looked up by id; it is cast and reused. Both
 * inflate methods end in bind.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.movies.R;

public final class GmaxLocalRowBinding implements ViewBinding
{
    @NonNull
    public final ImageView background;
    /**
     * IconFontTextView comes from the shared frame widget package. bind casts to it, so the layout
     * must declare that class under cloud_down.
     */
    @NonNull
    public final IconFontTextView cloudDown;
    /**
     * Holds the same object as rootView, set from the cast root in bind.
     */
    @NonNull
    public final ConstraintLayout localCard;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    @NonNull
    private final ConstraintLayout rootView;
    
    private GmaxLocalRowBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView background, @NonNull final IconFontTextView cloudDown, @NonNull final ConstraintLayout localCard, @NonNull final TextView subTitle, @NonNull final TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cloudDown = cloudDown;
        this.localCard = localCard;
        this.subTitle = subTitle;
        this.title = title;
    }
    
    @NonNull
    public static GmaxLocalRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxLocalRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only sets layout params, and attaching is done by the addView below, which
        // needs a non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(R.layout.gmax_local_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxLocalRowBinding bind(@NonNull final View view) {
        // Lookups run in the order background, cloud_down, sub_title, title. For example, a row
        // without sub_title passes the first two checks and throws at the third.
        final int id = R.id.background;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int id2 = R.id.cloud_down;
        final IconFontTextView iconFontTextView = (IconFontTextView)ViewBindings.findChildViewById(view, id2);
        if (iconFontTextView == null) {
            final String resourceName2 = view.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        // the root layout is itself the local card
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        final int id3 = R.id.sub_title;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, id3);
        if (textView == null) {
            final String resourceName3 = view.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        final int id4 = R.id.title;
        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id4);
        if (textView2 != null) {
            // constraintLayout is passed twice, once as root and once as localCard, so getRoot()
            // and localCard return the same view.
            return new GmaxLocalRowBinding(constraintLayout, imageView, iconFontTextView, constraintLayout, textView, textView2);
        }
        // Reached only when title is absent, after all other checks passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id4)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
