/*
 * Wraps the zoom screen's layout, holding its root and seven views in final fields, with the root
 * doubling as bg. The inflate overloads read the layout and pass its root to bind, and bind can
 * also take a root inflated elsewhere. bind resolves close, desc, middle, title, zoomIn and
 * zoomOut in that fixed order and builds the holder only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class ToolScaleFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, kept under a second name.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView desc;

    @NonNull
    public final View middle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView zoomIn;

    @NonNull
    public final TextView zoomOut;

    private ToolScaleFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bg, @NonNull ImageView close, @NonNull TextView desc,
            @NonNull View middle, @NonNull TextView title, @NonNull TextView zoomIn,
            @NonNull TextView zoomOut) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.desc = desc;
        this.middle = middle;
        this.title = title;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolScaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is built without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolScaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.tool_scale_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolScaleFragmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The child lookup does not match the root itself, so bg is bound by casting; the cast
            // throws ClassCastException if the root is some other layout.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Each id is set before its lookup. For example, a layout with every earlier view but
            // no zoom_in exits with id holding R.id.zoom_in.
            id = R.id.zoom_in;
            TextView zoomIn = ViewBindings.findChildViewById(rootView, id);
            if (zoomIn == null) {
                break missingId;
            }

            id = R.id.zoom_out;
            TextView zoomOut = ViewBindings.findChildViewById(rootView, id);
            if (zoomOut == null) {
                break missingId;
            }

            return new ToolScaleFragmentBinding((ConstraintLayout) rootView, bg, close, desc, middle,
                    title, zoomIn, zoomOut);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
