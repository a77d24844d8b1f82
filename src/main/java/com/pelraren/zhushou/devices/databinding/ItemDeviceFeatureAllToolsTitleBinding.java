/*
 * Binds item_device_feature_all_tools_title, whose whole layout is a single TextView exposed as
 * the root, so bind needs no child lookups.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class ItemDeviceFeatureAllToolsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDeviceFeatureAllToolsTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFeatureAllToolsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFeatureAllToolsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout params; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_device_feature_all_tools_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFeatureAllToolsTitleBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with the parameter name; a root that is not a TextView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDeviceFeatureAllToolsTitleBinding((TextView) rootView);
  }
}
