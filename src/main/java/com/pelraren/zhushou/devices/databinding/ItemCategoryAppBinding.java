/*
 * Binds the item_category_app layout: a LinearLayout row with an open button text, an icon, an
 * install ProgressBar, a name and a size text. inflate inflates without attaching, optionally adds
 * the view to the parent, then calls bind. bind finds the five children by id in order and builds
 * the binding only if all five are present. Otherwise it throws with the resource name of the
 * first missing id.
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

public final class ItemCategoryAppBinding implements ViewBinding {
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

    @NonNull
    public final TextView size;

    private ItemCategoryAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen,
            @NonNull ImageView icon, @NonNull ProgressBar installProgress, @NonNull TextView name,
            @NonNull TextView size) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.icon = icon;
        this.installProgress = installProgress;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; the single attach happens through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_category_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryAppBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error path below can still name the missing
        // view.
        int id;
        // Any null lookup breaks out of this block; if name is missing, for example, btn_open,
        // icon and install_progress pass and the fourth check breaks out reporting name.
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

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // Reached only when all five children exist; the root must be a LinearLayout or the
            // cast throws.
            return new ItemCategoryAppBinding((LinearLayout) rootView, btnOpen, icon,
                    installProgress, name, size);
        }
        // Resolves the numeric id to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
