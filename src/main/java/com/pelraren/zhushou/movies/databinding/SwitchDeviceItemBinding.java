/*
 * Gives typed access to the switch_device_item layout: a ConstraintLayout row with two images and
 * two text views. The inflate overloads build the row and pass it to bind. Bind looks up
 * device_check, im_device, tv_device_name and tv_device_online in that order. It returns a binding
 * only when all four exist; otherwise it throws naming the first that does not. The caller fills
 * the fields, typically once per list row, and shows getRoot().
 */
package com.pelraren.zhushou.movies.databinding;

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

import com.pelraren.zhushou.movies.R;

/**
 * Holds one row's views, with each public field guaranteed non-null because bind refuses to build
 * a binding with any of them missing.
 */
public final class SwitchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image found under id device_check; the caller toggles it for the selected row.
   */
  @NonNull
  public final ImageView deviceCheck;

  @NonNull
  public final ImageView imDevice;

  /**
   * Text view for the device's name.
   */
  @NonNull
  public final TextView tvDeviceName;

  /**
   * Text view the caller fills with the device's online state.
   */
  @NonNull
  public final TextView tvDeviceOnline;

  private SwitchDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceCheck, @NonNull ImageView imDevice, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceOnline) {
    this.rootView = rootView;
    this.deviceCheck = deviceCheck;
    this.imDevice = imDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOnline = tvDeviceOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row with no parent layout params; list adapters usually use the
    // three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it. When
    // attachToParent is true, the add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.switch_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      // If im_device and tv_device_name are both missing, the error names im_device, since it is
      // looked up first.
      id = R.id.device_check;
      ImageView deviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceCheck == null) {
        break missingId;
      }

      id = R.id.im_device;
      ImageView imDevice = ViewBindings.findChildViewById(rootView, id);
      if (imDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_online;
      TextView tvDeviceOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOnline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new SwitchDeviceItemBinding((ConstraintLayout) rootView, deviceCheck, imDevice, tvDeviceName, tvDeviceOnline);
    }
    // Resolves the id held after the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
