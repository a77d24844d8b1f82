/*
 * Binds a dialog layout with a ConstraintLayout root to its back icon, its list container and its
 * title text. inflate inflates the layout and hands the root to bind, which resolves each child by
 * id. bind throws a NullPointerException naming the first child it cannot find, so a built
 * instance never has a null field.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class DialogDevicesBluetoothNetworkGuideSupportListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconBack;

    @NonNull
    public final RecyclerView rvContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, once every child has been found.
     */
    private DialogDevicesBluetoothNetworkGuideSupportListBinding(
            @NonNull ConstraintLayout rootView, @NonNull IconFontTextView iconBack,
            @NonNull RecyclerView rvContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.rvContainer = rvContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDevicesBluetoothNetworkGuideSupportListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDevicesBluetoothNetworkGuideSupportListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_devices_bluetooth_network_guide_support_list, parent, false);
        // A true flag with a null parent fails at addView, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDevicesBluetoothNetworkGuideSupportListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.icon_back;
            IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            // Lookups run in the order back icon, container, title. When several views are absent,
            // the message names the earliest in that order.
            id = R.id.rv_container;
            RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
            if (rvContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type fails this cast with
            // ClassCastException.
            return new DialogDevicesBluetoothNetworkGuideSupportListBinding((ConstraintLayout) rootView,
                    iconBack, rvContainer, tvTitle);
        }
        // id still holds the id of the lookup that failed, so the exception names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
