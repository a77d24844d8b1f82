/*
 * Gives typed access to the four child views of the item_search_app layout. inflate builds the
 * layout and passes its root to bind. bind looks up each child by id, in order, and stops at the
 * first one that is absent, throwing with that id's resource name. On success the root is cast to
 * LinearLayout and wrapped with the four views.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemSearchAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOpen;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar installProgress;

    @NonNull
    public final TextView name;

    /**
     * Private, so bind is the only way to build one, and it has already checked that every view
     * exists.
     */
    private ItemSearchAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen,
            @NonNull ImageView icon, @NonNull ProgressBar installProgress, @NonNull TextView name) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.icon = icon;
        this.installProgress = installProgress;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_search_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAppBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return straight to the throw. At that point id still holds the
        // id that was not found.
        missingId: {
            id = R.id.btn_open;
            TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.install_progress;
            ProgressBar installProgress = ViewBindings.findChildViewById(rootView, id);
            if (installProgress == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ItemSearchAppBinding((LinearLayout) rootView, btnOpen, icon, installProgress, name);
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
