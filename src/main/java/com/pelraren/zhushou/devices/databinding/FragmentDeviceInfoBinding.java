/*
 * Wraps the fragment_device_info layout, a LinearLayout root with four required children: two
 * ImageViews and two RecyclerViews. inflate builds the layout and forwards its root to bind. bind
 * looks up the four IDs in order and throws a NullPointerException naming the first one absent, so
 * no field of a returned binding is null.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  /**
   * There are two separate lists: infoBasicList comes from R.id.info_basic_list and infoList from
   * R.id.info_list, and bind checks the basic one first.
   */
  @NonNull
  public final RecyclerView infoBasicList;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final ImageView ivReturnTitleBar;

  private FragmentDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceImg,
      @NonNull RecyclerView infoBasicList, @NonNull RecyclerView infoList,
      @NonNull ImageView ivReturnTitleBar) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.infoBasicList = infoBasicList;
    this.infoList = infoList;
    this.ivReturnTitleBar = ivReturnTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; whether root joins it is decided by attachToParent
    // just below.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    missingId: {
      // device_img is looked up first, so if it and iv_return_title_bar are both missing, only
      // device_img is reported.
      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.info_basic_list;
      RecyclerView infoBasicList = ViewBindings.findChildViewById(rootView, id);
      if (infoBasicList == null) {
        break missingId;
      }

      id = R.id.info_list;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.iv_return_title_bar;
      ImageView ivReturnTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTitleBar == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another class is reported as a
      // ClassCastException only once all four children exist.
      return new FragmentDeviceInfoBinding((LinearLayout) rootView, deviceImg, infoBasicList,
          infoList, ivReturnTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
