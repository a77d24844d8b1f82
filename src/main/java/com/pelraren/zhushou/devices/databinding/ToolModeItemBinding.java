/*
 * Wraps a mode list item's layout, exposing its ConstraintLayout root, a selected ImageView and a
 * title TextView as final fields. Both inflate overloads funnel into bind, which looks up the two
 * children by id and builds the holder, or throws a NullPointerException with the resource name of
 * the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolModeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final TextView title;

    private ToolModeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selected,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.selected = selected;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolModeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens below only when asked for, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.tool_mode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolModeItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Only the first missing child in this order is reported: if both are absent, the message
        // names selected.
        missingId: {
            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes only after both children are found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the missing-view
            // error.
            return new ToolModeItemBinding((ConstraintLayout) rootView, selected, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
