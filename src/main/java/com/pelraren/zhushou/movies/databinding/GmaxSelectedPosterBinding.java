/*
 * Binds the gmax_selected_poster layout, a ConstraintLayout root with nine required children: a
 * poster and a second image, five text views, an icon view and a LinearLayout group. bind looks up
 * each child below the root in a fixed order and throws a NullPointerException with the id's
 * resource name at the first one that is absent. Only then does it call the private constructor.
 * The two inflate overloads both end in bind, so inflated and externally supplied views get the
 * same checks.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.movies.R;

public final class GmaxSelectedPosterBinding implements ViewBinding
{
    /**
     * An IconFontTextView, cast in bind, so the layout must declare that class under
     * collected_icon.
     */
    @NonNull
    public final IconFontTextView collectedIcon;
    @NonNull
    public final TextView collectedText;
    @NonNull
    public final TextView description;
    /**
     * Both doubanGroup and doubanScore are found by id anywhere below the root, so the score view
     * may sit inside the group or beside it.
     */
    @NonNull
    public final LinearLayout doubanGroup;
    @NonNull
    public final TextView doubanScore;
    @NonNull
    public final ImageView imageDesc;
    @NonNull
    public final ImageView poster;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView title;
    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Parameter order is root, then the nine children in the same order as bind's lookups. The two
     * ImageView and five TextView parameters can be swapped without a compile error, so the order
     * must be kept by hand.
     */
    private GmaxSelectedPosterBinding(@NonNull final ConstraintLayout rootView, @NonNull final IconFontTextView collectedIcon, @NonNull final TextView collectedText, @NonNull final TextView description, @NonNull final LinearLayout doubanGroup, @NonNull final TextView doubanScore, @NonNull final ImageView imageDesc, @NonNull final ImageView poster, @NonNull final TextView size, @NonNull final TextView title) {
        this.rootView = rootView;
        this.collectedIcon = collectedIcon;
        this.collectedText = collectedText;
        this.description = description;
        this.doubanGroup = doubanGroup;
        this.doubanScore = doubanScore;
        this.imageDesc = imageDesc;
        this.poster = poster;
        this.size = size;
        this.title = title;
    }
    
    @NonNull
    public static GmaxSelectedPosterBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxSelectedPosterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only supplies layout params, and when attachToParent is true the addView
        // below needs a non-null viewGroup. Attaching happens before bind, so a failed lookup
        // leaves the view already added.
        final View inflate = layoutInflater.inflate(R.layout.gmax_selected_poster, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxSelectedPosterBinding bind(@NonNull final View view) {
        // Lookup order is collected_icon, collected_text, description, douban_group, douban_score,
        // image_desc, poster, size, title. For example, a layout lacking only poster passes six
        // checks and throws at the seventh.
        final int id = R.id.collected_icon;
        final IconFontTextView iconFontTextView = (IconFontTextView)ViewBindings.findChildViewById(view, id);
        if (iconFontTextView == null) {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int id2 = R.id.collected_text;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, id2);
        if (textView == null) {
            final String resourceName2 = view.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        final int id3 = R.id.description;
        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id3);
        if (textView2 == null) {
            final String resourceName3 = view.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        final int id4 = R.id.douban_group;
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id4);
        if (linearLayout == null) {
            final String resourceName4 = view.getResources().getResourceName(id4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        final int id5 = R.id.douban_score;
        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id5);
        if (textView3 == null) {
            final String resourceName5 = view.getResources().getResourceName(id5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
        final int id6 = R.id.image_desc;
        // image_desc and poster are both ImageViews and are told apart only by id, so swapping the
        // ids in the layout would swap the fields silently.
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id6);
        if (imageView == null) {
            final String resourceName6 = view.getResources().getResourceName(id6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
        final int id7 = R.id.poster;
        final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id7);
        if (imageView2 == null) {
            final String resourceName7 = view.getResources().getResourceName(id7);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
        }
        final int id8 = R.id.size;
        final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, id8);
        if (textView4 == null) {
            final String resourceName8 = view.getResources().getResourceName(id8);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
        }
        final int id9 = R.id.title;
        final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, id9);
        if (textView5 != null) {
            // Reached after all nine ids are found. The root cast to ConstraintLayout can still
            // throw ClassCastException if the layout root is another type.
            return new GmaxSelectedPosterBinding((ConstraintLayout)view, iconFontTextView, textView, textView2, linearLayout, textView3, imageView, imageView2, textView4, textView5);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id9)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
