/*
 * Binds the voice-command edit screen to typed final fields; its root is a LinearLayout, also
 * exposed as mainFragmentContainer. The fields are the toolbar views (bar, back, title, delete),
 * an input EditText with a clear button, and a save button. Either inflate overload inflates the
 * layout and passes the root to bind, which can also bind a root created elsewhere. bind looks the
 * children up in a fixed order and builds the holder once all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolVoiceEditFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clearValue;

    @NonNull
    public final EditText inputValue;

    /**
     * Same object as rootView; bind takes it from the root rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout mainFragmentContainer;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final ImageView toolBack;

    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final TextView toolDelete;

    @NonNull
    public final TextView toolTitle;

    private ToolVoiceEditFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView clearValue, @NonNull EditText inputValue,
            @NonNull LinearLayout mainFragmentContainer, @NonNull TextView saveBtn,
            @NonNull ImageView toolBack, @NonNull ConstraintLayout toolBar,
            @NonNull TextView toolDelete, @NonNull TextView toolTitle) {
        this.rootView = rootView;
        this.clearValue = clearValue;
        this.inputValue = inputValue;
        this.mainFragmentContainer = mainFragmentContainer;
        this.saveBtn = saveBtn;
        this.toolBack = toolBack;
        this.toolBar = toolBar;
        this.toolDelete = toolDelete;
        this.toolTitle = toolTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolVoiceEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolVoiceEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the optional addView below does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tool_voice_edit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolVoiceEditFragmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // If both clear_value and input_value are missing, only clear_value is reported,
            // because the first failed check breaks out at once.
            id = R.id.clear_value;
            ImageView clearValue = ViewBindings.findChildViewById(rootView, id);
            if (clearValue == null) {
                break missingId;
            }

            id = R.id.input_value;
            // The generic lookup result is cast to EditText on assignment, so a view of another
            // class under input_value throws ClassCastException rather than taking the
            // missing-view path.
            EditText inputValue = ViewBindings.findChildViewById(rootView, id);
            if (inputValue == null) {
                break missingId;
            }

            // The cast sits mid-sequence because the child lookup cannot return the root itself. A
            // root that is not a LinearLayout throws ClassCastException here, before save_btn and
            // the later views are checked.
            LinearLayout mainFragmentContainer = (LinearLayout) rootView;

            id = R.id.save_btn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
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

            id = R.id.tool_delete;
            TextView toolDelete = ViewBindings.findChildViewById(rootView, id);
            if (toolDelete == null) {
                break missingId;
            }

            id = R.id.tool_title;
            TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolTitle == null) {
                break missingId;
            }

            return new ToolVoiceEditFragmentBinding((LinearLayout) rootView, clearValue, inputValue,
                    mainFragmentContainer, saveBtn, toolBack, toolBar, toolDelete, toolTitle);
        }
        // Turns the stored id into its resource name, for example one ending in id/tool_delete
        // when that view was the first not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
