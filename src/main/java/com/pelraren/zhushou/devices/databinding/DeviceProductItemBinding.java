/*
 * Gives typed access to the five child views of the device_product_item layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and builds the holder only when all of them are present. A missing child
 * aborts binding with a NullPointerException that names the resource, so the layout and these
 * lookups must keep the same ids.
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

public final class DeviceProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCheck;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView deviceSnCopy;

  private DeviceProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceCheck, @NonNull ImageView deviceImage, @NonNull TextView deviceName, @NonNull TextView deviceSn, @NonNull TextView deviceSnCopy) {
    this.rootView = rootView;
    this.deviceCheck = deviceCheck;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.deviceSn = deviceSn;
    this.deviceSnCopy = deviceSnCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still lets the parent supply layout
    // params. The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.device_product_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs for attached roots too, so the same id checks apply.
    return bind(root);
  }

  @NonNull
  public static DeviceProductItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.device_check;
      // findChildViewById searches rootView's children for this id.
      TextView deviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceCheck == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_sn;
      TextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.device_sn_copy;
      TextView deviceSnCopy = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnCopy == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new DeviceProductItemBinding((ConstraintLayout) rootView, deviceCheck, deviceImage, deviceName, deviceSn, deviceSnCopy);
    }
    // getResourceName yields the full package:type/entry form, so for this view the name ends in
    // id/device_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
