/*
 * Binds the gmax_selected_time_title layout, a FrameLayout root with a single TextView with id
 * title, to the title field. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the id if that text view is absent.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxSelectedTimeTitleBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;
    
    private GmaxSelectedTimeTitleBinding(@NonNull final FrameLayout rootView, @NonNull final TextView title) {
        this.rootView = rootView;
        this.title = title;
    }
    
    @NonNull
    public static GmaxSelectedTimeTitleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxSelectedTimeTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent only shapes layout params; with attachToParent true, the addView below needs
        // a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.gmax_selected_time_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxSelectedTimeTitleBinding bind(@NonNull final View view) {
        // R.id.title is the same id used by the local row and selected poster bindings. The search
        // is limited to views below this root, so only this layout's title is found.
        final int id = R.id.title;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new GmaxSelectedTimeTitleBinding((FrameLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
