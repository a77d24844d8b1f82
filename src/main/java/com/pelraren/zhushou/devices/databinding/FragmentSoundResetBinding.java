/*
 * Binds the fragment_sound_reset layout, keeping its ConstraintLayout root and six children, among
 * them a Guideline and a RecyclerView, in final public fields. inflate creates the view tree and
 * passes its root to bind. bind resolves btn_next_1, guide_bottom, iv_close, recycler_view,
 * tv_desc and tv_title in that order. It returns an instance only if every one is present, and
 * otherwise throws a NullPointerException carrying the resource name of the first id not found.
 * getRoot returns the same root that bind received.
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

public final class FragmentSoundResetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext1;

    /**
     * The guideline is looked up and required like any other child. Removing it from the layout
     * makes bind throw, even though it only positions other views.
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

    private FragmentSoundResetBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView btnNext1,
                                      @NonNull Guideline guideBottom,
                                      @NonNull ImageView ivClose,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView tvDesc,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext1 = btnNext1;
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
    public static FragmentSoundResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the root no parent to take layout parameters from and leaves it detached; callers
        // add it to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoundResetBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is used only to build layout parameters here. The root is added below only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sound_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundResetBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id = R.id.btn_next_1;
        missingId: {
            // findChildViewById returns null when nothing matches. Its result is cast to TextView
            // by this assignment, so a view of another type under this id throws
            // ClassCastException rather than reaching the null check.
            TextView btnNext1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNext1 == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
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
            // The RecyclerView is only located here; adapters and layout managers are left to the
            // code that uses this binding.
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

            // The root is cast only after all six lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new FragmentSoundResetBinding((ConstraintLayout) rootView, btnNext1, guideBottom, ivClose, recyclerView,
                tvDesc, tvTitle);
        }
        // The message uses the full resource name for id. If guide_bottom is absent, the report
        // names it even when later ids are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
