/*
 * Binds the devices_info_fragment layout, whose root is a RelativeLayout, to sixteen typed fields.
 * These include DeviceCp01View and DeviceNormalView from the devices main package, an
 * ApngImageView and a NestedScrollView. inflate defers to bind, which looks up fifteen fields by
 * id and takes deviceBg from the root itself, so deviceBg and getRoot return the same object. A
 * missing id stops binding with a NullPointerException naming that id, and no partial binding is
 * returned.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.apngview.ApngImageView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.main.DeviceCp01View;
import com.pelraren.zhushou.devices.main.DeviceNormalView;

public final class DevicesInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectText;

  /**
   * Same object as rootView. It is never looked up by id, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout deviceBg;

  @NonNull
  public final ApngImageView deviceImage;

  @NonNull
  public final ImageView deviceMore;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout deviceStatusConnect;

  @NonNull
  public final RelativeLayout deviceStatusLight;

  @NonNull
  public final ImageView icnMenu;

  /**
   * Both layoutDeviceCp01 and layoutDeviceNormal must be present, because bind requires each one.
   * Nothing here decides which one is shown.
   */
  @NonNull
  public final DeviceCp01View layoutDeviceCp01;

  @NonNull
  public final DeviceNormalView layoutDeviceNormal;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final TextView loveDevice;

  @NonNull
  public final FrameLayout loveDeviceGroup;

  /**
   * Resolved from the id nested_scrollView, whose mixed case must match the layout's id exactly
   * for the generated R field to exist.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView taskIconView;

  private DevicesInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectText, @NonNull RelativeLayout deviceBg,
      @NonNull ApngImageView deviceImage, @NonNull ImageView deviceMore,
      @NonNull TextView deviceName, @NonNull RelativeLayout deviceStatusConnect,
      @NonNull RelativeLayout deviceStatusLight, @NonNull ImageView icnMenu,
      @NonNull DeviceCp01View layoutDeviceCp01, @NonNull DeviceNormalView layoutDeviceNormal,
      @NonNull LinearLayout layoutStatus, @NonNull TextView lightText, @NonNull TextView loveDevice,
      @NonNull FrameLayout loveDeviceGroup, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView taskIconView) {
    this.rootView = rootView;
    this.connectText = connectText;
    this.deviceBg = deviceBg;
    this.deviceImage = deviceImage;
    this.deviceMore = deviceMore;
    this.deviceName = deviceName;
    this.deviceStatusConnect = deviceStatusConnect;
    this.deviceStatusLight = deviceStatusLight;
    this.icnMenu = icnMenu;
    this.layoutDeviceCp01 = layoutDeviceCp01;
    this.layoutDeviceNormal = layoutDeviceNormal;
    this.layoutStatus = layoutStatus;
    this.lightText = lightText;
    this.loveDevice = loveDevice;
    this.loveDeviceGroup = loveDeviceGroup;
    this.nestedScrollView = nestedScrollView;
    this.taskIconView = taskIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. Without a parent, the root's own layout width and height
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the RelativeLayout that bind casts for deviceBg.
    // Attaching, when requested, happens through addView with a parent that must be non-null.
    View root = inflater.inflate(R.layout.devices_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesInfoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in field order. For example, if device_more and light_text are both
    // absent, the exception names device_more, and no view after it is searched.
    missingId: {
      id = R.id.connect_text;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      // Takes deviceBg directly from rootView rather than searching for it, so it exists whenever
      // the root does. The cast throws ClassCastException if the root is not a RelativeLayout,
      // before the remaining lookups run.
      RelativeLayout deviceBg = (RelativeLayout) rootView;

      id = R.id.device_image;
      ApngImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_more;
      ImageView deviceMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceMore == null) {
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
      // The found view is assigned to the custom view type. An element with this id of another
      // class fails that cast instead of producing null.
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

      id = R.id.love_device;
      TextView loveDevice = ViewBindings.findChildViewById(rootView, id);
      if (loveDevice == null) {
        break missingId;
      }

      id = R.id.love_device_group;
      FrameLayout loveDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (loveDeviceGroup == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.task_icon_view;
      ImageView taskIconView = ViewBindings.findChildViewById(rootView, id);
      if (taskIconView == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held in deviceBg, so getRoot
      // and deviceBg refer to one view.
      return new DevicesInfoFragmentBinding((RelativeLayout) rootView, connectText, deviceBg,
          deviceImage, deviceMore, deviceName, deviceStatusConnect, deviceStatusLight, icnMenu,
          layoutDeviceCp01, layoutDeviceNormal, layoutStatus, lightText, loveDevice, loveDeviceGroup,
          nestedScrollView, taskIconView);
    }
    // Only reached by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
