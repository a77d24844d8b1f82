/*
 * Binds the fragment_tool_input layout: a ConstraintLayout root with an icon-font send button and
 * an EditText. inflate creates the tree and passes its root to bind, which requires both children
 * in the order btn_send, input. bind throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class FragmentToolInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as IconFontTextView, so the lookup result is cast to that class. A plain TextView
     * under btn_send would throw ClassCastException.
     */
    @NonNull
    public final IconFontTextView btnSend;

    @NonNull
    public final EditText input;

    private FragmentToolInputBinding(@NonNull ConstraintLayout rootView,
        @NonNull IconFontTextView btnSend, @NonNull EditText input) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.input = input;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters here. Attaching happens below only when
        // asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_tool_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolInputBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        missingId: {
            // id is assigned before each break, so it always holds a value when the code after the
            // block reads it.
            id = R.id.btn_send;
            IconFontTextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found.
            return new FragmentToolInputBinding((ConstraintLayout) rootView, btnSend, input);
        }
        // Resolves the failed id to its full resource name. For example, if only input is missing,
        // the message names input because btn_send was already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
