/*
 * Wraps the devices_page_fragment layout, whose FrameLayout root is also its only exposed view.
 * Unlike the other bindings, bind does no id lookup: deviceContainer is the root itself, so both
 * fields hold the same object.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class DevicesPageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deviceContainer;

  private DevicesPageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deviceContainer) {
    this.rootView = rootView;
    this.deviceContainer = deviceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesPageFragmentBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged, so this check is what stops a binding with null
    // fields; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout deviceContainer = (FrameLayout) rootView;

    return new DevicesPageFragmentBinding((FrameLayout) rootView, deviceContainer);
  }
}
