/*
 * Binds the light mode entry layout, a FrameLayout whose single required child is the light_switch
 * AnimateBounceImageView. inflate creates the tree detached and optionally attaches it. bind wraps
 * the root after confirming that child exists.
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
import com.pelraren.zhushou.devices.remote.cp01.AnimateBounceImageView;

public final class LayoutControlLightModeEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimateBounceImageView lightSwitch;

  private LayoutControlLightModeEntryBinding(@NonNull FrameLayout rootView,
      @NonNull AnimateBounceImageView lightSwitch) {
    this.rootView = rootView;
    this.lightSwitch = lightSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightModeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightModeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the returned view is the layout root that bind needs. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_control_light_mode_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightModeEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.light_switch;
      // Searches under the root only, so the root itself never matches light_switch. A view of
      // another type under this id throws ClassCastException.
      AnimateBounceImageView lightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightSwitch == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new LayoutControlLightModeEntryBinding((FrameLayout) rootView, lightSwitch);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
