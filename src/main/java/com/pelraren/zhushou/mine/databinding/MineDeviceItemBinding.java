/*
 * Binds the mine_device_item layout, a FrameLayout holding six views: two ImageViews, two
 * TextViews and two LinearLayout groups. inflate turns the XML into views and hands the root to
 * bind. bind resolves each id in turn, continues only while lookups succeed, and returns a binding
 * whose fields all hold non-null views. The fields are final, so a binding stays tied to the view
 * tree it was built from.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineDeviceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deviceAdd;

  @NonNull
  public final TextView deviceAddTip;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final LinearLayout deviceInfoGroup;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceTipGroup;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MineDeviceItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView deviceAdd,
      @NonNull TextView deviceAddTip, @NonNull ImageView deviceIcon,
      @NonNull LinearLayout deviceInfoGroup, @NonNull TextView deviceName,
      @NonNull LinearLayout deviceTipGroup) {
    this.rootView = rootView;
    this.deviceAdd = deviceAdd;
    this.deviceAddTip = deviceAddTip;
    this.deviceIcon = deviceIcon;
    this.deviceInfoGroup = deviceInfoGroup;
    this.deviceName = deviceName;
    this.deviceTipGroup = deviceTipGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind needs; with
    // attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.mine_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDeviceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.device_add;
      ImageView deviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceAdd == null) {
        break missingId;
      }

      id = R.id.device_add_tip;
      TextView deviceAddTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddTip == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_info_group;
      // The group containers are typed LinearLayout, so the XML must declare these ids on
      // LinearLayouts or their subclasses, or the assignment fails with ClassCastException.
      LinearLayout deviceInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoGroup == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_tip_group;
      LinearLayout deviceTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceTipGroup == null) {
        break missingId;
      }

      // Six non-null views reach this point; the root is then cast to FrameLayout.
      return new MineDeviceItemBinding((FrameLayout) rootView, deviceAdd, deviceAddTip, deviceIcon,
          deviceInfoGroup, deviceName, deviceTipGroup);
    }
    // id still holds the last id tried, so the name looked up is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
