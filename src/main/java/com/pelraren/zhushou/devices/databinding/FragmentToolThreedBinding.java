/*
 * Binds the fragment_tool_threed layout, keeping its ConstraintLayout root, a close icon, a mode
 * RecyclerView and a title. bg refers to the root itself, so bind takes it directly instead of
 * searching. bind looks up close, mode_list and title in that order and builds the instance only
 * if all three are found. Otherwise it throws a NullPointerException naming the first id that
 * failed. bg and getRoot return the same object.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentToolThreedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same ConstraintLayout as rootView, taken from the root by bind.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView modeList;

    @NonNull
    public final TextView title;

    private FragmentToolThreedBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout bg,
                                      @NonNull ImageView close,
                                      @NonNull RecyclerView modeList,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.modeList = modeList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolThreedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolThreedBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The false argument stops the inflater from attaching the root; it is added below only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tool_threed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolThreedBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        missingId: {
            // findChildViewById searches only below the root, so the root's own view is taken
            // directly. This cast throws ClassCastException for a non-ConstraintLayout root before
            // any child is checked.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.mode_list;
            // The match is cast to RecyclerView by this assignment, so another view type under
            // mode_list throws ClassCastException instead of being treated as missing.
            RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
            if (modeList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The first two arguments are the same object, cast from rootView twice.
            return new FragmentToolThreedBinding((ConstraintLayout) rootView, bg, close, modeList, title);
        }
        // id holds the last lookup tried. If close and title were both missing, the message names
        // close, because the search stops at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
