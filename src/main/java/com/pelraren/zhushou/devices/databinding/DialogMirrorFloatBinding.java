/*
 * Binds a layout with a LinearLayout root to its single required child, a text view used as the
 * floating-permission button. inflate inflates the layout and passes the root to bind, which looks
 * the button up. If the button is absent, bind throws a NullPointerException that names its id.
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

public final class DialogMirrorFloatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFloatPermission;

    private DialogMirrorFloatBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnFloatPermission) {
        this.rootView = rootView;
        this.btnFloatPermission = btnFloatPermission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMirrorFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMirrorFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only builds layout params; the view is added to parent solely when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_mirror_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMirrorFloatBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break can only mean btnFloatPermission is missing. This
        // id is written in camelCase, unlike the snake_case ids in the other layouts here.
        missingId: {
            id = R.id.btnFloatPermission;
            TextView btnFloatPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnFloatPermission == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogMirrorFloatBinding((LinearLayout) rootView, btnFloatPermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
