/*
 * Wraps the manual-focus screen's layout and exposes its ConstraintLayout root plus six child
 * views as final fields, so callers reach them without id lookups. Either inflate overload reads
 * the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind fetches each child in a fixed order and builds the instance only when all are
 * present. A missing child ends in a NullPointerException naming that child's resource, and a root
 * of another type fails the cast with a ClassCastException.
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

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class ToolManualFocusFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills it by casting the root, not through a child lookup.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final IconFontTextView focusDown;

    @NonNull
    public final IconFontTextView focusUp;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View middle;

    @NonNull
    public final TextView title;

    private ToolManualFocusFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bg, @NonNull ImageView close,
            @NonNull IconFontTextView focusDown, @NonNull IconFontTextView focusUp,
            @NonNull View middle, @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.focusDown = focusDown;
        this.focusUp = focusUp;
        this.middle = middle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolManualFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolManualFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the addView below does that, so a given parent only
        // supplies layout params here. With attachToParent true and a null parent, addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.tool_manual_focus_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolManualFocusFragmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The child lookup below searches under the root rather than the root itself, so the
            // root's own view is taken by this cast instead.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            // Because id is set before each lookup, a break carries the right view: if close is
            // absent, the message is the prefix plus a name of the form package:id/close.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.focus_down;
            IconFontTextView focusDown = ViewBindings.findChildViewById(rootView, id);
            if (focusDown == null) {
                break missingId;
            }

            id = R.id.focus_up;
            IconFontTextView focusUp = ViewBindings.findChildViewById(rootView, id);
            if (focusUp == null) {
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

            return new ToolManualFocusFragmentBinding((ConstraintLayout) rootView, bg, close,
                    focusDown, focusUp, middle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
