/*
 * Gives typed access to the eleven child views of
 * R.layout.fragment_devices_bluetooth_network_connect_status. These include icon-font text views,
 * an ApngImageView and a RecommendAccessoryLayout alongside plain image and text views. The
 * inflate overloads build the tree and hand it to bind. bind resolves each id in a fixed order and
 * throws on the first absent one; otherwise it calls the private constructor, which stores every
 * reference in a final field. Callers reach the root only through getRoot.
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

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.frame.base.widget.apngview.ApngImageView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.accessories.RecommendAccessoryLayout;

/**
 * Instances come only from bind, which returns one only after every lookup succeeded, so no
 * instance holds a null view field.
 */
public final class FragmentDevicesBluetoothNetworkConnectStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final IconFontTextView iconStatus;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as ApngImageView, so the view with id iv_status must be that class or a subclass for
   * bind to get past its lookup.
   */
  @NonNull
  public final ApngImageView ivStatus;

  /**
   * A custom container type; bind treats its absence like that of any other required view.
   */
  @NonNull
  public final RecommendAccessoryLayout layoutRecommendAccessory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceNetworkStatusSuccess;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  private FragmentDevicesBluetoothNetworkConnectStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull IconFontTextView iconStatus,
      @NonNull ImageView ivBg, @NonNull ApngImageView ivStatus,
      @NonNull RecommendAccessoryLayout layoutRecommendAccessory, @NonNull TextView tvDesc,
      @NonNull TextView tvDeviceNetworkStatusSuccess, @NonNull TextView tvFinish,
      @NonNull TextView tvRetry, @NonNull TextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.iconStatus = iconStatus;
    this.ivBg = ivBg;
    this.ivStatus = ivStatus;
    this.layoutRecommendAccessory = layoutRecommendAccessory;
    this.tvDesc = tvDesc;
    this.tvDeviceNetworkStatusSuccess = tvDeviceNetworkStatusSuccess;
    this.tvFinish = tvFinish;
    this.tvRetry = tvRetry;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkConnectStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkConnectStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_devices_bluetooth_network_connect_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkConnectStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the error
    // path, with id still set to the view that was missing.
    missingId: {
      id = R.id.icon_close;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_status;
      IconFontTextView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // The generic lookup is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException here rather than producing null.
      ApngImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_recommend_accessory;
      RecommendAccessoryLayout layoutRecommendAccessory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendAccessory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_network_status_success;
      TextView tvDeviceNetworkStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetworkStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast still requires the view passed to bind to be a
      // ConstraintLayout.
      return new FragmentDevicesBluetoothNetworkConnectStatusBinding((ConstraintLayout) rootView,
          iconClose, iconStatus, ivBg, ivStatus, layoutRecommendAccessory, tvDesc,
          tvDeviceNetworkStatusSuccess, tvFinish, tvRetry, tvScan, tvTitle);
    }
    // Example: with iv_bg missing, the block exits after icon_close and icon_status were found. id
    // then equals R.id.iv_bg, and the NullPointerException message ends with iv_bg's resource
    // name; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
