/*
 * Binds a bottom dialog layout with a LinearLayout root to two text views, one for deleting and
 * one for selecting a photo. inflate inflates the layout and passes the root to bind. bind throws
 * a NullPointerException naming the first text view it cannot find. The bottom-dialog field is the
 * root itself.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DialogPhotoFrameControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView and getRoot.
     */
    @NonNull
    public final LinearLayout llBottomDialog;

    @NonNull
    public final TextView tvDeletePhoto;

    @NonNull
    public final TextView tvSelectPhoto;

    private DialogPhotoFrameControlBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBottomDialog, @NonNull TextView tvDeletePhoto,
            @NonNull TextView tvSelectPhoto) {
        this.rootView = rootView;
        this.llBottomDialog = llBottomDialog;
        this.tvDeletePhoto = tvDeletePhoto;
        this.tvSelectPhoto = tvSelectPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoFrameControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoFrameControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the root is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_photo_frame_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoFrameControlBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any id is checked. id is still unassigned at this point,
            // which Java allows because no break comes before its first assignment.
            LinearLayout llBottomDialog = (LinearLayout) rootView;

            id = R.id.tv_delete_photo;
            TextView tvDeletePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvDeletePhoto == null) {
                break missingId;
            }

            // Checked after tv_delete_photo, so if both are absent the message names
            // tv_delete_photo.
            id = R.id.tv_select_photo;
            TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPhoto == null) {
                break missingId;
            }

            return new DialogPhotoFrameControlBinding((LinearLayout) rootView, llBottomDialog,
                    tvDeletePhoto, tvSelectPhoto);
        }
        // id holds the id of the lookup that failed, so the exception names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
