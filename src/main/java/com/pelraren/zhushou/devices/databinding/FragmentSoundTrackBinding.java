/*
 * Binds the fragment_sound_track layout, keeping its ConstraintLayout root and eight children:
 * three text buttons, a guideline, a close icon, a RecyclerView and two text views. inflate
 * creates the tree and passes its root to bind. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so an instance exists only
 * when all eight are present. All fields are final and assigned once in the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnNext1, btnNext2 and btnPrevious are three separate TextViews with their own ids. bind
     * requires each one, so removing any of them from the layout makes binding fail.
     */
    @NonNull
    public final TextView btnNext1;

    @NonNull
    public final TextView btnNext2;

    @NonNull
    public final TextView btnPrevious;

    /**
     * Required like the visible children, even though a guideline only positions other views.
     */
    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is bind, after every child has been found.
     */
    private FragmentSoundTrackBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView btnNext1,
                                      @NonNull TextView btnNext2,
                                      @NonNull TextView btnPrevious,
                                      @NonNull Guideline guideBottom,
                                      @NonNull ImageView ivClose,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView tvDesc,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext1 = btnNext1;
        this.btnNext2 = btnNext2;
        this.btnPrevious = btnPrevious;
        this.guideBottom = guideBottom;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoundTrackBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The false argument keeps the inflater from attaching the root while still letting parent
        // supply layout parameters. The explicit addView below attaches it only when requested,
        // and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_sound_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundTrackBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id = R.id.btn_next_1;
        missingId: {
            // Lookups run in the order the fields are declared. The first null jumps past the
            // constructor call to the throw.
            TextView btnNext1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNext1 == null) {
                break missingId;
            }

            id = R.id.btn_next_2;
            TextView btnNext2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNext2 == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            // The assignment casts the match to Guideline, so a view of another class under
            // guide_bottom throws ClassCastException instead of being treated as missing.
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // The cast to ConstraintLayout comes after all eight lookups, so a missing child is
            // reported in preference to a wrong root type.
            return new FragmentSoundTrackBinding((ConstraintLayout) rootView, btnNext1, btnNext2, btnPrevious, guideBottom,
                ivClose, recyclerView, tvDesc, tvTitle);
        }
        // Only the first missing view is reported. If btn_next_2 and tv_title were both absent,
        // the message names btn_next_2, and tv_title surfaces only after that is fixed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
