/*
 * Binds the IP input field, the frame around it and the connect text of the
 * fragment_input_device_ip_to_connect layout, under a ConstraintLayout root. inflate builds the
 * tree and hands the root to bind. bind finds the three views in order and builds the instance
 * only if all exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentInputDeviceIpToConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the edit field, so callers read the typed address from it; no input filtering or
   * validation is set here.
   */
  @NonNull
  public final EditText etDeviceIp;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final TextView tvConnectDevice;

  private FragmentInputDeviceIpToConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDeviceIp, @NonNull FrameLayout flInput,
      @NonNull TextView tvConnectDevice) {
    this.rootView = rootView;
    this.etDeviceIp = etDeviceIp;
    this.flInput = flInput;
    this.tvConnectDevice = tvConnectDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDeviceIpToConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDeviceIpToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView call throws; the
    // inflater itself never attaches because it receives false.
    View root = inflater.inflate(R.layout.fragment_input_device_ip_to_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDeviceIpToConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches in the order et_device_ip, fl_input, tv_connect_device. If et_device_ip is present
    // but fl_input is absent, the block breaks with id set to fl_input, and tv_connect_device is
    // never searched.
    missingId: {
      id = R.id.et_device_ip;
      EditText etDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceIp == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.tv_connect_device;
      TextView tvConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDevice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different top
      // element fails here.
      return new FragmentInputDeviceIpToConnectBinding((ConstraintLayout) rootView, etDeviceIp,
          flInput, tvConnectDevice);
    }
    // Converts the ID left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
