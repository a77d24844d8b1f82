/*
 * Binds the light status layout, a ConstraintLayout with two TextViews, to typed fields. inflate
 * builds the tree without attaching it, adds it to the parent only when asked, then calls bind.
 * bind looks up tv_desc_first and then tv_mode_first, and throws for the first one that is
 * missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutControlLightStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final TextView tvModeFirst;

  private LayoutControlLightStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescFirst, @NonNull TextView tvModeFirst) {
    this.rootView = rootView;
    this.tvDescFirst = tvDescFirst;
    this.tvModeFirst = tvModeFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned even when a parent is given, because attachToRoot is false;
    // this root is what bind expects.
    View root = inflater.inflate(R.layout.layout_control_light_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of lookup decides which id an error reports: if both views are missing, the
    // message names tv_desc_first.
    missingId: {
      id = R.id.tv_desc_first;
      TextView tvDescFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFirst == null) {
        break missingId;
      }

      id = R.id.tv_mode_first;
      TextView tvModeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvModeFirst == null) {
        break missingId;
      }

      // This needs both views and a ConstraintLayout root; a different root type fails the cast.
      return new LayoutControlLightStatusBinding((ConstraintLayout) rootView, tvDescFirst,
          tvModeFirst);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
