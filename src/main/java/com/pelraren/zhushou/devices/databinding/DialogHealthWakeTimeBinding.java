/*
 * Binds a bottom dialog layout with a LinearLayout root to its save button, its title and two
 * WheelView pickers for hour and minute. inflate inflates the layout and passes the root to bind.
 * bind checks each required child and throws a NullPointerException naming the first one missing.
 * The bottom-dialog field is the root itself, not a separate child.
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

import com.contrarywind.view.WheelView;
import com.pelraren.zhushou.devices.R;

public final class DialogHealthWakeTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSave;

    /**
     * Same object as rootView, so getRoot and this field can be used interchangeably.
     */
    @NonNull
    public final LinearLayout llBottomDialog;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only the reference is stored here; the caller sets the wheel's items and selection.
     */
    @NonNull
    public final WheelView wvHour;

    @NonNull
    public final WheelView wvMin;

    private DialogHealthWakeTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
            @NonNull LinearLayout llBottomDialog, @NonNull TextView tvTitle,
            @NonNull WheelView wvHour, @NonNull WheelView wvMin) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.llBottomDialog = llBottomDialog;
        this.tvTitle = tvTitle;
        this.wvHour = wvHour;
        this.wvMin = wvMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHealthWakeTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHealthWakeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent; attachment happens below, only when the flag is true.
        View root = inflater.inflate(R.layout.dialog_health_wake_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHealthWakeTimeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The root is taken as the bottom-dialog view with no lookup or null check. The cast
            // also means a root that is not a LinearLayout throws ClassCastException here, after
            // btn_save was found but before the wheels are checked.
            LinearLayout llBottomDialog = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The hour wheel is checked before the minute wheel, so if both are absent the message
            // names wv_hour.
            id = R.id.wv_hour;
            WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
            if (wvHour == null) {
                break missingId;
            }

            id = R.id.wv_min;
            WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
            if (wvMin == null) {
                break missingId;
            }

            return new DialogHealthWakeTimeBinding((LinearLayout) rootView, btnSave, llBottomDialog,
                    tvTitle, wvHour, wvMin);
        }
        // id holds the id of the lookup that failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
