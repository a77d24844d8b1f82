/*
 * Binds the gmax_selected_row layout, a ConstraintLayout root holding a card title, a more text
 * view and two item slots numbered 0 and 1, each with a poster image, a title and a subtitle. bind
 * finds the eight children below the root in a fixed order and throws a NullPointerException
 * naming the first absent id; the private constructor only runs when all are present. Both inflate
 * overloads pass their view to bind.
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

import com.pelraren.zhushou.movies.R;

public final class GmaxSelectedRowBinding implements ViewBinding
{
    @NonNull
    public final TextView cardTitle;
    /**
     * Slot 0 fields are item0Poster, item0SubTitle and item0Title, and slot 1 mirrors them, so the
     * row holds exactly two fixed item slots rather than a list.
     */
    @NonNull
    public final ImageView item0Poster;
    @NonNull
    public final TextView item0SubTitle;
    @NonNull
    public final TextView item0Title;
    @NonNull
    public final ImageView item1Poster;
    @NonNull
    public final TextView item1SubTitle;
    @NonNull
    public final TextView item1Title;
    /**
     * more is a TextView found by id more; the binding attaches no click handling to it.
     */
    @NonNull
    public final TextView more;
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Parameters after the root follow bind's lookup order. Six of them are TextViews and two are
     * ImageViews, so a reordered call would still compile and silently mix up the slots.
     */
    private GmaxSelectedRowBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView cardTitle, @NonNull final ImageView item0Poster, @NonNull final TextView item0SubTitle, @NonNull final TextView item0Title, @NonNull final ImageView item1Poster, @NonNull final TextView item1SubTitle, @NonNull final TextView item1Title, @NonNull final TextView more) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.item0Poster = item0Poster;
        this.item0SubTitle = item0SubTitle;
        this.item0Title = item0Title;
        this.item1Poster = item1Poster;
        this.item1SubTitle = item1SubTitle;
        this.item1Title = item1Title;
        this.more = more;
    }
    
    @NonNull
    public static GmaxSelectedRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxSelectedRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only sets layout params. The addView
        // below needs a non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(R.layout.gmax_selected_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxSelectedRowBinding bind(@NonNull final View view) {
        // Lookups run card_title, item_0_poster, item_0_sub_title, item_0_title, item_1_poster,
        // item_1_sub_title, item_1_title, more. For example, a layout lacking item_1_poster passes
        // four checks and throws at the fifth.
        final int id = R.id.card_title;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int id2 = R.id.item_0_poster;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id2);
        if (imageView == null) {
            final String resourceName2 = view.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        final int id3 = R.id.item_0_sub_title;
        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id3);
        if (textView2 == null) {
            final String resourceName3 = view.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        final int id4 = R.id.item_0_title;
        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id4);
        if (textView3 == null) {
            final String resourceName4 = view.getResources().getResourceName(id4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        // Slot 1 is checked exactly like slot 0, so a layout with only one item slot cannot be
        // bound.
        final int id5 = R.id.item_1_poster;
        final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id5);
        if (imageView2 == null) {
            final String resourceName5 = view.getResources().getResourceName(id5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
        final int id6 = R.id.item_1_sub_title;
        final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, id6);
        if (textView4 == null) {
            final String resourceName6 = view.getResources().getResourceName(id6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
        final int id7 = R.id.item_1_title;
        final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, id7);
        if (textView5 == null) {
            final String resourceName7 = view.getResources().getResourceName(id7);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
        }
        final int id8 = R.id.more;
        final TextView textView6 = (TextView)ViewBindings.findChildViewById(view, id8);
        if (textView6 != null) {
            // textView, textView2 and textView3 map to cardTitle, item0SubTitle and item0Title,
            // following the lookup order rather than the local names.
            return new GmaxSelectedRowBinding((ConstraintLayout)view, textView, imageView, textView2, textView3, imageView2, textView4, textView5, textView6);
        }
        // Reached only when more is absent, after the seven earlier checks passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id8)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
