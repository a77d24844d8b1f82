/*
 * Wraps a layout with no identified children, so the binding holds only its root cast to
 * LinearLayout; the inflate overloads inflate R.layout.device_remote_mode_fragment, optionally add
 * it to parent, and pass it to bind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class DeviceRemoteModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceRemoteModeFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRemoteModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRemoteModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_remote_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRemoteModeFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null; failing here reports it at the call site with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceRemoteModeFragmentBinding((LinearLayout) rootView);
  }
}
