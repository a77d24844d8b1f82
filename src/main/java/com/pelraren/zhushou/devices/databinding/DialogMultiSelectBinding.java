/*
 * Binds a bottom dialog layout with a LinearLayout root to its save button, its title and a
 * RecyclerView list. inflate inflates the layout and passes the root to bind. bind resolves each
 * child and throws a NullPointerException naming the first one missing. The bottom-dialog field is
 * the root itself.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DialogMultiSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final LinearLayout llBottomDialog;

    /**
     * Only the reference is held; the caller supplies the adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rvRepeat;

    @NonNull
    public final TextView tvTitle;

    private DialogMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
            @NonNull LinearLayout llBottomDialog, @NonNull RecyclerView rvRepeat,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.llBottomDialog = llBottomDialog;
        this.rvRepeat = rvRepeat;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is decided by the flag below, and a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_multi_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiSelectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The root serves as the bottom-dialog view with no lookup. A root of another type
            // throws ClassCastException here, after btn_save was found.
            LinearLayout llBottomDialog = (LinearLayout) rootView;

            // Checked after btn_save and before tv_title. If rv_repeat and tv_title are both
            // absent, the message names rv_repeat.
            id = R.id.rv_repeat;
            RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (rvRepeat == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every child here has passed its null check, which is what keeps the @NonNull fields
            // non-null.
            return new DialogMultiSelectBinding((LinearLayout) rootView, btnSave, llBottomDialog,
                    rvRepeat, tvTitle);
        }
        // id holds the id of the lookup that failed, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
