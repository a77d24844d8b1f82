/*
 * Binds the devices_empty_fragment layout, a ConstraintLayout root with six required children: one
 * ConstraintLayout, two ImageViews and three TextViews. inflate produces the view and defers to
 * bind, which checks the ids one at a time. bind either returns an instance of final references or
 * throws a NullPointerException naming the first id not found.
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

public final class DevicesEmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout. The lookup in bind assigns the found view to this type, so a
   * view with this id of an unrelated class fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final ConstraintLayout addDeviceBtn;

  @NonNull
  public final TextView addDeviceGuide;

  @NonNull
  public final ImageView addDeviceIcon;

  @NonNull
  public final TextView addDeviceTitle;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView tvConnectNet;

  private DevicesEmptyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addDeviceBtn, @NonNull TextView addDeviceGuide,
      @NonNull ImageView addDeviceIcon, @NonNull TextView addDeviceTitle, @NonNull ImageView bgImg,
      @NonNull TextView tvConnectNet) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.addDeviceGuide = addDeviceGuide;
    this.addDeviceIcon = addDeviceIcon;
    this.addDeviceTitle = addDeviceTitle;
    this.bgImg = bgImg;
    this.tvConnectNet = tvConnectNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from. The container that
    // later adds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_empty_fragment, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent. Attaching here rather than inside inflate keeps root
      // as the layout's own view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesEmptyFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, from add_device_btn to tv_connect_net. The exception therefore
    // reports the earliest absent id in that sequence: for example, add_device_icon when both it
    // and bg_img are missing.
    missingId: {
      id = R.id.add_device_btn;
      ConstraintLayout addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.add_device_guide;
      TextView addDeviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceGuide == null) {
        break missingId;
      }

      id = R.id.add_device_icon;
      ImageView addDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceIcon == null) {
        break missingId;
      }

      id = R.id.add_device_title;
      TextView addDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTitle == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.tv_connect_net;
      TextView tvConnectNet = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectNet == null) {
        break missingId;
      }

      // The root cast matches the ConstraintLayout type that getRoot returns, and fails with
      // ClassCastException for any other root class.
      return new DevicesEmptyFragmentBinding((ConstraintLayout) rootView, addDeviceBtn,
          addDeviceGuide, addDeviceIcon, addDeviceTitle, bgImg, tvConnectNet);
    }
    // Turns the failing numeric id into its resource name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
