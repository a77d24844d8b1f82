/*
 * View binding for the item_tool_atmosphere_dialog layout, exposing its ConstraintLayout root, a
 * selection image and two text views. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each required child by id and builds the binding only if all three
 * are found; otherwise it throws a NullPointerException naming the missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemToolAtmosphereDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAtmosphereSelect;

  @NonNull
  public final TextView tvEffectDesc;

  @NonNull
  public final TextView tvEffectName;

  private ItemToolAtmosphereDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAtmosphereSelect, @NonNull TextView tvEffectDesc,
      @NonNull TextView tvEffectName) {
    this.rootView = rootView;
    this.ivAtmosphereSelect = ivAtmosphereSelect;
    this.tvEffectDesc = tvEffectDesc;
    this.tvEffectName = tvEffectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolAtmosphereDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolAtmosphereDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters; the
    // view is added in the next step when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tool_atmosphere_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolAtmosphereDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first child not found,
    // checked in the order ivAtmosphereSelect, tvEffectDesc, tvEffectName.
    missingId: {
      id = R.id.ivAtmosphereSelect;
      ImageView ivAtmosphereSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAtmosphereSelect == null) {
        break missingId;
      }

      id = R.id.tvEffectDesc;
      TextView tvEffectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDesc == null) {
        break missingId;
      }

      id = R.id.tvEffectName;
      TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemToolAtmosphereDialogBinding((ConstraintLayout) rootView, ivAtmosphereSelect,
          tvEffectDesc, tvEffectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
