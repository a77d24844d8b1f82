/*
 * Binds the add-voice-command screen, whose root is a LinearLayout, to eight typed final fields
 * plus the root. They are the toolbar views (bar container, back button, title and right title),
 * an add group with its icon, a command title and a RecyclerView grid. Either inflate overload
 * leads into bind, which can also bind a root created elsewhere. bind looks up the eight children
 * in a fixed order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolVoiceAddFragmentBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, so getRoot returns that type and the final cast in bind requires
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout addGroup;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final TextView cmdTitle;

    @NonNull
    public final ImageView toolBack;

    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final TextView toolRightTitle;

    @NonNull
    public final TextView toolTitle;

    /**
     * Held only as a RecyclerView; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView voiceGrid;

    private ToolVoiceAddFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout addGroup, @NonNull ImageView addIcon,
            @NonNull TextView cmdTitle, @NonNull ImageView toolBack,
            @NonNull ConstraintLayout toolBar, @NonNull TextView toolRightTitle,
            @NonNull TextView toolTitle, @NonNull RecyclerView voiceGrid) {
        this.rootView = rootView;
        this.addGroup = addGroup;
        this.addIcon = addIcon;
        this.cmdTitle = cmdTitle;
        this.toolBack = toolBack;
        this.toolBar = toolBar;
        this.toolRightTitle = toolRightTitle;
        this.toolTitle = toolTitle;
        this.voiceGrid = voiceGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolVoiceAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolVoiceAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it only on request, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.tool_voice_add_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolVoiceAddFragmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // No field here is taken from the root itself, so every field goes through a lookup
            // and any of them can trigger the error path.
            id = R.id.add_group;
            ConstraintLayout addGroup = ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) {
                break missingId;
            }

            id = R.id.add_icon;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.cmd_title;
            TextView cmdTitle = ViewBindings.findChildViewById(rootView, id);
            if (cmdTitle == null) {
                break missingId;
            }

            id = R.id.tool_back;
            ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
            if (toolBack == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tool_right_title;
            TextView toolRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolRightTitle == null) {
                break missingId;
            }

            id = R.id.tool_title;
            TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolTitle == null) {
                break missingId;
            }

            // voice_grid is checked last, so a layout missing it fails only after the seven
            // earlier lookups have succeeded.
            id = R.id.voice_grid;
            RecyclerView voiceGrid = ViewBindings.findChildViewById(rootView, id);
            if (voiceGrid == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all lookups; a root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new ToolVoiceAddFragmentBinding((LinearLayout) rootView, addGroup, addIcon,
                    cmdTitle, toolBack, toolBar, toolRightTitle, toolTitle, voiceGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
