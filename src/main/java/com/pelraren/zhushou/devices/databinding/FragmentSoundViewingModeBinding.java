/*
 * Binds the fragment_sound_viewing_mode layout, which exposes only its ConstraintLayout root and a
 * close ImageView. inflate builds the tree and hands its root to bind, which requires the close
 * icon and throws otherwise.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundViewingModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    private FragmentSoundViewingModeBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundViewingModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoundViewingModeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflates without attaching, then adds the root only when attachToParent is true; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_sound_viewing_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundViewingModeBinding bind(@NonNull View rootView) {
        // With a single required child, the missing-view check throws directly here.
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            // The message carries the full resource name of iv_close, which the root's resources
            // resolve from the id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentSoundViewingModeBinding((ConstraintLayout) rootView, ivClose);
    }
}
