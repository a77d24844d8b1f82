/*
 * Binds the layout_device_normal tree, whose root is a LinearLayout with twenty-four required
 * children. The children are plain layouts, text views and an image view, plus custom section
 * views such as DeviceFastToolsView, DeviceMyCollection and MirrorControlToolsView. inflate builds
 * the tree and hands its root to bind, which looks up the children one at a time in a fixed order.
 * bind either builds the binding or throws, naming the first ID it could not find. The private
 * constructor just stores the found views, so each public field stays non-null for the binding's
 * life.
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

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.main.DeviceFastAppsView;
import com.pelraren.zhushou.devices.main.DeviceFastToolsView;
import com.pelraren.zhushou.devices.main.DeviceIotPartsView;
import com.pelraren.zhushou.devices.main.DeviceMyCollection;
import com.pelraren.zhushou.devices.main.DeviceSoundView;
import com.pelraren.zhushou.devices.main.DeviceVideoHistory;
import com.pelraren.zhushou.devices.tool.mirror.MirrorControlToolsView;

/**
 * Unlike the other bindings here, this one has a LinearLayout root, so getRoot returns that type
 * and bind casts to it.
 */
public final class LayoutDeviceNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnPowerOffDevice;

  @NonNull
  public final RelativeLayout btnPowerOffScreen;

  @NonNull
  public final LinearLayout deftFastTools;

  @NonNull
  public final LinearLayout deviceAppsControlBtn;

  @NonNull
  public final TextView devicePowerOffText;

  @NonNull
  public final LinearLayout deviceRemoteControlBtn;

  @NonNull
  public final LinearLayout deviceToolControlBtn;

  @NonNull
  public final TextView deviceUpdateText;

  /**
   * The custom section views are typed by their own classes, so callers can use their methods
   * without casting.
   */
  @NonNull
  public final DeviceFastToolsView featureFastTools;

  @NonNull
  public final DeviceMyCollection layoutCollection;

  @NonNull
  public final RelativeLayout layoutControl;

  @NonNull
  public final RelativeLayout layoutDevicePowerOff;

  @NonNull
  public final RelativeLayout layoutDeviceUpdate;

  @NonNull
  public final DeviceFastAppsView layoutFastApp;

  @NonNull
  public final LinearLayout layoutFeatDeviceConnected;

  @NonNull
  public final DeviceIotPartsView layoutIotParts;

  @NonNull
  public final RelativeLayout layoutMainText;

  @NonNull
  public final DeviceSoundView layoutSoundLight;

  @NonNull
  public final DeviceVideoHistory layoutVideoHistory;

  @NonNull
  public final TextView lineEnd;

  @NonNull
  public final MirrorControlToolsView mirrorControlView;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final ImageView textMainIcon;

  @NonNull
  public final TextView textSubTips;

  /**
   * Takes the root and its twenty-four children in the order bind passes them. Swapping two
   * arguments of the same type, such as any of the RelativeLayouts or TextViews, would still
   * compile but would bind views to the wrong fields.
   */
  private LayoutDeviceNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnPowerOffDevice, @NonNull RelativeLayout btnPowerOffScreen,
      @NonNull LinearLayout deftFastTools, @NonNull LinearLayout deviceAppsControlBtn,
      @NonNull TextView devicePowerOffText, @NonNull LinearLayout deviceRemoteControlBtn,
      @NonNull LinearLayout deviceToolControlBtn, @NonNull TextView deviceUpdateText,
      @NonNull DeviceFastToolsView featureFastTools, @NonNull DeviceMyCollection layoutCollection,
      @NonNull RelativeLayout layoutControl, @NonNull RelativeLayout layoutDevicePowerOff,
      @NonNull RelativeLayout layoutDeviceUpdate, @NonNull DeviceFastAppsView layoutFastApp,
      @NonNull LinearLayout layoutFeatDeviceConnected, @NonNull DeviceIotPartsView layoutIotParts,
      @NonNull RelativeLayout layoutMainText, @NonNull DeviceSoundView layoutSoundLight,
      @NonNull DeviceVideoHistory layoutVideoHistory, @NonNull TextView lineEnd,
      @NonNull MirrorControlToolsView mirrorControlView, @NonNull TextView textMain,
      @NonNull ImageView textMainIcon, @NonNull TextView textSubTips) {
    this.rootView = rootView;
    this.btnPowerOffDevice = btnPowerOffDevice;
    this.btnPowerOffScreen = btnPowerOffScreen;
    this.deftFastTools = deftFastTools;
    this.deviceAppsControlBtn = deviceAppsControlBtn;
    this.devicePowerOffText = devicePowerOffText;
    this.deviceRemoteControlBtn = deviceRemoteControlBtn;
    this.deviceToolControlBtn = deviceToolControlBtn;
    this.deviceUpdateText = deviceUpdateText;
    this.featureFastTools = featureFastTools;
    this.layoutCollection = layoutCollection;
    this.layoutControl = layoutControl;
    this.layoutDevicePowerOff = layoutDevicePowerOff;
    this.layoutDeviceUpdate = layoutDeviceUpdate;
    this.layoutFastApp = layoutFastApp;
    this.layoutFeatDeviceConnected = layoutFeatDeviceConnected;
    this.layoutIotParts = layoutIotParts;
    this.layoutMainText = layoutMainText;
    this.layoutSoundLight = layoutSoundLight;
    this.layoutVideoHistory = layoutVideoHistory;
    this.lineEnd = lineEnd;
    this.mirrorControlView = mirrorControlView;
    this.textMain = textMain;
    this.textMainIcon = textMainIcon;
    this.textSubTips = textSubTips;
  }

  /**
   * Returns the LinearLayout root, the view a caller adds to a container or sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot later.
   */
  @NonNull
  public static LayoutDeviceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflation so bind always receives the layout root and not the parent.
   * The parent supplies layout params even when attachToParent is false, and it must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static LayoutDeviceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty-four lookups must succeed. The search stops at the first null, so only one missing
   * ID is reported per call even when several are absent. The checks follow alphabetical ID order,
   * and id is declared outside the block so it survives the break.
   */
  @NonNull
  public static LayoutDeviceNormalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Example: if the first eight lookups succeed and feature_fast_tools is absent, id is
      // R.id.feature_fast_tools when the break leaves the block, and later IDs such as
      // layout_collection are never checked.
      id = R.id.btn_power_off_device;
      RelativeLayout btnPowerOffDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOffDevice == null) {
        break missingId;
      }

      id = R.id.btn_power_off_screen;
      RelativeLayout btnPowerOffScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOffScreen == null) {
        break missingId;
      }

      id = R.id.deft_fast_tools;
      LinearLayout deftFastTools = ViewBindings.findChildViewById(rootView, id);
      if (deftFastTools == null) {
        break missingId;
      }

      id = R.id.device_apps_control_btn;
      LinearLayout deviceAppsControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceAppsControlBtn == null) {
        break missingId;
      }

      id = R.id.device_power_off_text;
      TextView devicePowerOffText = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerOffText == null) {
        break missingId;
      }

      id = R.id.device_remote_control_btn;
      LinearLayout deviceRemoteControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoteControlBtn == null) {
        break missingId;
      }

      id = R.id.device_tool_control_btn;
      LinearLayout deviceToolControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolControlBtn == null) {
        break missingId;
      }

      id = R.id.device_update_text;
      TextView deviceUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateText == null) {
        break missingId;
      }

      id = R.id.feature_fast_tools;
      // The lookup's generic result is cast to the declared type at this assignment, so a view
      // with this ID but of another class makes bind throw a ClassCastException here instead of
      // breaking out.
      DeviceFastToolsView featureFastTools = ViewBindings.findChildViewById(rootView, id);
      if (featureFastTools == null) {
        break missingId;
      }

      id = R.id.layout_collection;
      DeviceMyCollection layoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = R.id.layout_control;
      RelativeLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_device_power_off;
      RelativeLayout layoutDevicePowerOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevicePowerOff == null) {
        break missingId;
      }

      id = R.id.layout_device_update;
      RelativeLayout layoutDeviceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceUpdate == null) {
        break missingId;
      }

      id = R.id.layout_fast_app;
      DeviceFastAppsView layoutFastApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastApp == null) {
        break missingId;
      }

      id = R.id.layout_feat_device_connected;
      LinearLayout layoutFeatDeviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatDeviceConnected == null) {
        break missingId;
      }

      id = R.id.layout_iot_parts;
      DeviceIotPartsView layoutIotParts = ViewBindings.findChildViewById(rootView, id);
      if (layoutIotParts == null) {
        break missingId;
      }

      id = R.id.layout_main_text;
      RelativeLayout layoutMainText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainText == null) {
        break missingId;
      }

      id = R.id.layout_sound_light;
      DeviceSoundView layoutSoundLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundLight == null) {
        break missingId;
      }

      id = R.id.layout_video_history;
      DeviceVideoHistory layoutVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoHistory == null) {
        break missingId;
      }

      id = R.id.line_end;
      TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.mirrorControlView;
      MirrorControlToolsView mirrorControlView = ViewBindings.findChildViewById(rootView, id);
      if (mirrorControlView == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_main_icon;
      ImageView textMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (textMainIcon == null) {
        break missingId;
      }

      id = R.id.text_sub_tips;
      TextView textSubTips = ViewBindings.findChildViewById(rootView, id);
      if (textSubTips == null) {
        break missingId;
      }

      // Reached only after every child was found, so a root that is not a LinearLayout fails at
      // this cast with a ClassCastException, not with the missing-view message.
      return new LayoutDeviceNormalBinding((LinearLayout) rootView, btnPowerOffDevice,
          btnPowerOffScreen, deftFastTools, deviceAppsControlBtn, devicePowerOffText,
          deviceRemoteControlBtn, deviceToolControlBtn, deviceUpdateText, featureFastTools,
          layoutCollection, layoutControl, layoutDevicePowerOff, layoutDeviceUpdate, layoutFastApp,
          layoutFeatDeviceConnected, layoutIotParts, layoutMainText, layoutSoundLight,
          layoutVideoHistory, lineEnd, mirrorControlView, textMain, textMainIcon, textSubTips);
    }
    // Resolves the failing numeric ID to its resource name so the message shows which of the
    // twenty-four views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
