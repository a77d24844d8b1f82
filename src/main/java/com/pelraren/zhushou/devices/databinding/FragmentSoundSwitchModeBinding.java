/*
 * Binds the fragment_sound_switch_mode layout, whose root is a FrameLayout holding three
 * ConstraintLayout sections, a RecyclerView, a close icon and two list texts. inflate builds the
 * tree and passes its root to bind. bind searches for each child id in a fixed order, but takes
 * hsRoot from the root itself instead of searching. It builds the instance only when every lookup
 * succeeds, and otherwise throws a NullPointerException that names the first id not found. hsRoot
 * and getRoot therefore return the same object, so changes made through either one apply to the
 * root.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundSwitchModeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clList;

    @NonNull
    public final ConstraintLayout clScroll;

    @NonNull
    public final ConstraintLayout clViewingMode;

    /**
     * Always the same FrameLayout as rootView; bind assigns it from the root rather than from a
     * search.
     */
    @NonNull
    public final FrameLayout hsRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvContainer;

    @NonNull
    public final TextView tvListDesc;

    @NonNull
    public final TextView tvListTitle;

    private FragmentSoundSwitchModeBinding(@NonNull FrameLayout rootView,
                                           @NonNull ConstraintLayout clList,
                                           @NonNull ConstraintLayout clScroll,
                                           @NonNull ConstraintLayout clViewingMode,
                                           @NonNull FrameLayout hsRoot,
                                           @NonNull ImageView ivClose,
                                           @NonNull RecyclerView rvContainer,
                                           @NonNull TextView tvListDesc,
                                           @NonNull TextView tvListTitle) {
        this.rootView = rootView;
        this.clList = clList;
        this.clScroll = clScroll;
        this.clViewingMode = clViewingMode;
        this.hsRoot = hsRoot;
        this.ivClose = ivClose;
        this.rvContainer = rvContainer;
        this.tvListDesc = tvListDesc;
        this.tvListTitle = tvListTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundSwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoundSwitchModeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates without attaching, so the root takes layout parameters from parent while being
        // added only on request. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_sound_switch_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundSwitchModeBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id = R.id.cl_list;
        // The three section containers are checked first. A layout missing cl_list fails before
        // the close icon or list views are even looked for.
        missingId: {
            ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
            if (clList == null) {
                break missingId;
            }

            id = R.id.cl_scroll;
            ConstraintLayout clScroll = ViewBindings.findChildViewById(rootView, id);
            if (clScroll == null) {
                break missingId;
            }

            id = R.id.cl_viewing_mode;
            ConstraintLayout clViewingMode = ViewBindings.findChildViewById(rootView, id);
            if (clViewingMode == null) {
                break missingId;
            }

            // findChildViewById looks only below the root, so the root's own view is taken
            // directly. The cast throws ClassCastException for a non-FrameLayout root before
            // iv_close and later ids are checked.
            FrameLayout hsRoot = (FrameLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_container;
            // The assignment casts the match to RecyclerView, so a different view type under
            // rv_container throws ClassCastException rather than returning null.
            RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
            if (rvContainer == null) {
                break missingId;
            }

            id = R.id.tv_list_desc;
            TextView tvListDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvListDesc == null) {
                break missingId;
            }

            id = R.id.tv_list_title;
            TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle == null) {
                break missingId;
            }

            // The first and fifth arguments are the same object, cast twice from rootView.
            return new FragmentSoundSwitchModeBinding((FrameLayout) rootView, clList, clScroll, clViewingMode, hsRoot,
                ivClose, rvContainer, tvListDesc, tvListTitle);
        }
        // id holds the last lookup tried. For example, if only tv_list_desc is absent, every
        // earlier check passes and the message names tv_list_desc.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
