/*
 * Binds the item_customization_effects layout: a ConstraintLayout with a background image, a
 * Switch and an effect-name text. inflate inflates without attaching, optionally adds the view to
 * the parent, and calls bind. bind finds the three children by id in order; if one is absent it
 * throws with that id's resource name, and otherwise it returns a binding whose three fields are
 * non-null.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemCustomizationEffectsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final Switch switchBtn;

    @NonNull
    public final TextView tvEffectName;

    private ItemCustomizationEffectsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg, @NonNull Switch switchBtn, @NonNull TextView tvEffectName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.switchBtn = switchBtn;
        this.tvEffectName = tvEffectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomizationEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomizationEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent while the attach is left to addView, which throws on
        // a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_customization_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomizationEffectsBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id so that, after a break, the error names the missing child.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            // A child with this id that is not a Switch fails when the result is assigned here,
            // with ClassCastException.
            Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            id = R.id.tv_effect_name;
            TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must itself be a
            // ConstraintLayout.
            return new ItemCustomizationEffectsBinding((ConstraintLayout) rootView, ivBg, switchBtn,
                    tvEffectName);
        }
        // Turns the numeric id into its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
