/*
 * Binds the two views of the device_detail_exclusive_rights_product_item layout, a text view and a
 * linear layout under a ConstraintLayout root, to public final fields. inflate builds the layout
 * and hands the root to bind. bind finds each id under that root and, if either is absent, throws
 * an exception naming the missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DeviceDetailExclusiveRightsProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceExclusiveRights;

  @NonNull
  public final LinearLayout deviceTitleItem;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private DeviceDetailExclusiveRightsProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceExclusiveRights, @NonNull LinearLayout deviceTitleItem) {
    this.rootView = rootView;
    this.deviceExclusiveRights = deviceExclusiveRights;
    this.deviceTitleItem = deviceTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailExclusiveRightsProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailExclusiveRightsProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the return value the layout root itself.
    View root = inflater.inflate(R.layout.device_detail_exclusive_rights_product_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailExclusiveRightsProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.device_exclusive_rights;
      TextView deviceExclusiveRights = ViewBindings.findChildViewById(rootView, id);
      if (deviceExclusiveRights == null) {
        break missingId;
      }

      id = R.id.device_title_item;
      LinearLayout deviceTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitleItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DeviceDetailExclusiveRightsProductItemBinding((ConstraintLayout) rootView,
          deviceExclusiveRights, deviceTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
