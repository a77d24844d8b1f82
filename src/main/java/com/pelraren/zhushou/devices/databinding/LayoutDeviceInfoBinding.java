/*
 * Wraps the inflated layout_device_info view tree in typed references. inflate builds the tree and
 * hands its root to bind, which looks up ten required children by ID. bind then either returns a
 * binding holding them or throws, naming the first one it could not find. Every field is final and
 * set once by the private constructor, so an instance refers to the same views for its whole life.
 * Callers reach the RelativeLayout root through getRoot and the children through the public
 * fields.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.apngview.ApngImageView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.main.DeviceCp01View;
import com.pelraren.zhushou.devices.main.DeviceNormalView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private, and bind has checked every view for null before construction.
 */
public final class LayoutDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final ApngImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout deviceStatusConnect;

  @NonNull
  public final RelativeLayout deviceStatusLight;

  @NonNull
  public final ImageView icnMenu;

  @NonNull
  public final DeviceCp01View layoutDeviceCp01;

  @NonNull
  public final DeviceNormalView layoutDeviceNormal;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView lightText;

  /**
   * Only stores the views that bind has already found and checked; it does no lookup of its own.
   */
  private LayoutDeviceInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView connectText,
      @NonNull ApngImageView deviceImage, @NonNull TextView deviceName,
      @NonNull RelativeLayout deviceStatusConnect, @NonNull RelativeLayout deviceStatusLight,
      @NonNull ImageView icnMenu, @NonNull DeviceCp01View layoutDeviceCp01,
      @NonNull DeviceNormalView layoutDeviceNormal, @NonNull LinearLayout layoutStatus,
      @NonNull TextView lightText) {
    this.rootView = rootView;
    this.connectText = connectText;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.deviceStatusConnect = deviceStatusConnect;
    this.deviceStatusLight = deviceStatusLight;
    this.icnMenu = icnMenu;
    this.layoutDeviceCp01 = layoutDeviceCp01;
    this.layoutDeviceNormal = layoutDeviceNormal;
    this.layoutStatus = layoutStatus;
    this.lightText = lightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attach set to false and adds the root afterwards only when
   * attachToParent is true, so bind runs on the layout root and not on the parent that an
   * attaching inflate would return. The parent is still passed so that layout params can be made
   * from it, and it must be non-null when attachToParent is true because addView is called on it.
   */
  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and keeps the ID being tried in id, which is
   * declared outside the labelled block so it is still readable after a break. rootView must be a
   * RelativeLayout, or the cast at construction fails.
   */
  @NonNull
  public static LayoutDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Example: if connect_text and device_image are found but device_name is not, id holds
      // R.id.device_name at the break, and the exception below names that resource.
      id = R.id.connect_text;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.device_image;
      ApngImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status_connect;
      RelativeLayout deviceStatusConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusConnect == null) {
        break missingId;
      }

      id = R.id.device_status_light;
      RelativeLayout deviceStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusLight == null) {
        break missingId;
      }

      id = R.id.icn_menu;
      ImageView icnMenu = ViewBindings.findChildViewById(rootView, id);
      if (icnMenu == null) {
        break missingId;
      }

      id = R.id.layout_device_cp01;
      DeviceCp01View layoutDeviceCp01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceCp01 == null) {
        break missingId;
      }

      id = R.id.layout_device_normal;
      DeviceNormalView layoutDeviceNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceNormal == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.light_text;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      return new LayoutDeviceInfoBinding((RelativeLayout) rootView, connectText, deviceImage,
          deviceName, deviceStatusConnect, deviceStatusLight, icnMenu, layoutDeviceCp01,
          layoutDeviceNormal, layoutStatus, lightText);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
