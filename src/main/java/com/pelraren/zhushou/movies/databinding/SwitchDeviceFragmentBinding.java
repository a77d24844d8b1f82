/*
 * Gives typed access to the switch_device_fragment layout: a LinearLayout holding a RecyclerView
 * and a help TextView. Both inflate overloads create the tree and pass it to bind. Bind finds
 * recycler_device first, then tv_help, and throws naming the first one missing. The caller
 * attaches an adapter to the list and wires the help text through the public fields.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds switch_device_fragment: the device list and the help link.
 */
public final class SwitchDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List the caller gives an adapter and layout manager to show devices.
   */
  @NonNull
  public final RecyclerView recyclerDevice;

  /**
   * Text view for the help link; the caller handles its clicks.
   */
  @NonNull
  public final TextView tvHelp;

  private SwitchDeviceFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerDevice, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.recyclerDevice = recyclerDevice;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the screen's root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The add is manual and conditional, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      // recycler_device is checked before tv_help, so if both are missing the error names
      // recycler_device.
      id = R.id.recycler_device;
      // The generic lookup is typed by this assignment, so a non-RecyclerView under this id throws
      // ClassCastException here.
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout.
      return new SwitchDeviceFragmentBinding((LinearLayout) rootView, recyclerDevice, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
