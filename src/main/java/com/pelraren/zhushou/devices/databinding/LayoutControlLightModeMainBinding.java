/*
 * Binds the light-mode main layout, whose root is a FrameLayout, to typed fields: an
 * AnimateImageView and three nested bindings for the custom, detail and entry sub-layouts. A
 * caller either uses inflate, which builds the view tree and then hands it to bind, or calls bind
 * directly on a tree that already exists. bind finds each child by id in a fixed order. For each
 * of the three sub-layouts it passes the found view to that sub-binding's own bind. The first id
 * that cannot be found stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.remote.cp01.AnimateImageView;

public final class LayoutControlLightModeMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimateImageView ivCompleted;

  @NonNull
  public final LayoutControlLightModeCustomBinding layoutModeCustom;

  @NonNull
  public final LayoutControlLightModeDetailBinding layoutModeDetail;

  @NonNull
  public final LayoutControlLightModeEntryBinding layoutModeEntry;

  private LayoutControlLightModeMainBinding(@NonNull FrameLayout rootView,
      @NonNull AnimateImageView ivCompleted,
      @NonNull LayoutControlLightModeCustomBinding layoutModeCustom,
      @NonNull LayoutControlLightModeDetailBinding layoutModeDetail,
      @NonNull LayoutControlLightModeEntryBinding layoutModeEntry) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.layoutModeCustom = layoutModeCustom;
    this.layoutModeDetail = layoutModeDetail;
    this.layoutModeEntry = layoutModeEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies the layout params; attaching, when asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_control_light_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightModeMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so at a break id names the first view that was not
    // found.
    missingId: {
      id = R.id.iv_completed;
      AnimateImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.layout_mode_custom;
      View layoutModeCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeCustom == null) {
        break missingId;
      }
      // The sub-binding is built only after its container view is found, so a missing container
      // never reaches the nested bind.
      LayoutControlLightModeCustomBinding binding_layoutModeCustom = LayoutControlLightModeCustomBinding.bind(layoutModeCustom);

      id = R.id.layout_mode_detail;
      View layoutModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeDetail == null) {
        break missingId;
      }
      LayoutControlLightModeDetailBinding binding_layoutModeDetail = LayoutControlLightModeDetailBinding.bind(layoutModeDetail);

      id = R.id.layout_mode_entry;
      View layoutModeEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeEntry == null) {
        break missingId;
      }
      LayoutControlLightModeEntryBinding binding_layoutModeEntry = LayoutControlLightModeEntryBinding.bind(layoutModeEntry);

      // The cast requires the root to be a FrameLayout; any other root type that holds these ids
      // throws ClassCastException instead.
      return new LayoutControlLightModeMainBinding((FrameLayout) rootView, ivCompleted,
          binding_layoutModeCustom, binding_layoutModeDetail, binding_layoutModeEntry);
    }
    // This line is reached only through a break. For example, if iv_completed is found but
    // layout_mode_custom is not, id still holds R.id.layout_mode_custom and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
