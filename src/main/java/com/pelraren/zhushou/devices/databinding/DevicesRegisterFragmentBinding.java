/*
 * Holds typed references to the views of the devices_register_fragment layout, whose root must be
 * a FrameLayout. Both inflate overloads go through bind, which looks up four required child views
 * by id in a fixed order and then either builds the binding or throws, naming the first missing
 * id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DevicesRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceRegisterBtn;

  @NonNull
  public final ImageView deviceScanSn;

  @NonNull
  public final EditText inputSn;

  @NonNull
  public final TextView whereSn;

  /**
   * Private, so instances exist only once bind has found all four views.
   */
  private DevicesRegisterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceRegisterBtn, @NonNull ImageView deviceScanSn,
      @NonNull EditText inputSn, @NonNull TextView whereSn) {
    this.rootView = rootView;
    this.deviceRegisterBtn = deviceRegisterBtn;
    this.deviceScanSn = deviceScanSn;
    this.inputSn = inputSn;
    this.whereSn = whereSn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.devices_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesRegisterFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; if input_sn is missing, it still holds R.id.input_sn
    // when the block is left, and where_sn is never searched.
    int id;
    // Breaking out of this labeled block is the only path to the throw; falling through its end is
    // impossible because the last statement returns.
    missingId: {
      id = R.id.device_register_btn;
      TextView deviceRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegisterBtn == null) {
        break missingId;
      }

      id = R.id.device_scan_sn;
      ImageView deviceScanSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanSn == null) {
        break missingId;
      }

      id = R.id.input_sn;
      EditText inputSn = ViewBindings.findChildViewById(rootView, id);
      if (inputSn == null) {
        break missingId;
      }

      id = R.id.where_sn;
      TextView whereSn = ViewBindings.findChildViewById(rootView, id);
      if (whereSn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a FrameLayout.
      return new DevicesRegisterFragmentBinding((FrameLayout) rootView, deviceRegisterBtn,
          deviceScanSn, inputSn, whereSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so no
    // binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
