/*
 * Holds typed references to the root and five child views of the fragment_sound_interrupt layout,
 * so callers can reach them without repeated lookups. The one-argument inflate calls the
 * three-argument one, which inflates the layout and hands its root to bind. bind looks up each
 * child id in a fixed order and builds an instance only when all five are found. Otherwise it
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance always refers to a single view tree.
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

public final class FragmentSoundInterruptBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is typed ConstraintLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewIcon;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check.
     */
    private FragmentSoundInterruptBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView btnNext,
                                          @NonNull ImageView ivClose,
                                          @NonNull TextView tvDesc,
                                          @NonNull TextView tvTitle,
                                          @NonNull View viewIcon) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewIcon = viewIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundInterruptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoundInterruptBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the root. Attaching
        // happens below only on request, so parent must be non-null whenever attachToParent is
        // true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sound_interrupt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundInterruptBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id = R.id.btn_next;
        missingId: {
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_icon;
            View viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, for
            // example when bind is given a view inflated from another layout.
            return new FragmentSoundInterruptBinding((ConstraintLayout) rootView, btnNext, ivClose, tvDesc, tvTitle,
                viewIcon);
        }
        // id still holds the lookup that failed. The search stops at the first miss, so if
        // iv_close and tv_desc were both absent, the message names only iv_close.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
