/*
 * Binds the voice dialog layout to final fields: its ConstraintLayout root (also exposed as bg),
 * an add button, a content text, a WaveView animation and a RecyclerView grid. Both inflate
 * overloads inflate the layout and call bind. bind resolves the children in a fixed order and
 * builds the holder, or throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.widget.WaveView;

public final class ToolVoiceDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final TextView content;

    @NonNull
    public final WaveView voiceAnim;

    @NonNull
    public final RecyclerView voiceGrid;

    private ToolVoiceDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addBtn, @NonNull ConstraintLayout bg, @NonNull TextView content,
            @NonNull WaveView voiceAnim, @NonNull RecyclerView voiceGrid) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.bg = bg;
        this.content = content;
        this.voiceAnim = voiceAnim;
        this.voiceGrid = voiceGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolVoiceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolVoiceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only controls the addView below; when it is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.tool_voice_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolVoiceDialogFragmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.add_btn;
            ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            // bg is cast from the root between lookups, so a wrong root type is only detected once
            // add_btn has been found; a missing add_btn is reported first.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.voice_anim;
            // The lookup's generic result is cast to WaveView on assignment, so a view of another
            // class under voice_anim throws ClassCastException instead of taking the missing-view
            // path.
            WaveView voiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnim == null) {
                break missingId;
            }

            id = R.id.voice_grid;
            RecyclerView voiceGrid = ViewBindings.findChildViewById(rootView, id);
            if (voiceGrid == null) {
                break missingId;
            }

            return new ToolVoiceDialogFragmentBinding((ConstraintLayout) rootView, addBtn, bg,
                    content, voiceAnim, voiceGrid);
        }
        // id still holds its last value before the break; for example, a missing content view
        // gives a name ending in id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
