/*
 * Binds the gmax_device_select_item layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, clDevice, two image views and three text views (tvDeviceName, tvDeviceSn,
 * tvDeviceStatus). Both inflate methods end in bind, which finds the six children in a fixed order
 * and builds the binding only when all of them exist.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxDeviceSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivOpacityHalf;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  /**
   * Called only from bind, with six views already confirmed non-null.
   */
  private GmaxDeviceSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull AppCompatImageView ivDevice,
      @NonNull AppCompatImageView ivOpacityHalf, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvDeviceSn, @NonNull AppCompatTextView tvDeviceStatus) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.ivDevice = ivDevice;
    this.ivOpacityHalf = ivOpacityHalf;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the false flag leaves attaching
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.gmax_device_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxDeviceSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so cl_device has to name a
      // descendant of the root.
      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // Because lookups stop at the first miss, a layout lacking both iv_opacity_half and
      // tv_device_status reports only iv_opacity_half.
      id = R.id.iv_opacity_half;
      AppCompatImageView ivOpacityHalf = ViewBindings.findChildViewById(rootView, id);
      if (ivOpacityHalf == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast also requires the root itself to be
      // a ConstraintLayout.
      return new GmaxDeviceSelectItemBinding((ConstraintLayout) rootView, clDevice, ivDevice,
          ivOpacityHalf, tvDeviceName, tvDeviceSn, tvDeviceStatus);
    }
    // id is left at the failed lookup, so its resource name identifies which of the six views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
