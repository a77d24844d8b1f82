/*
 * Binds the layout_device_iot tree: inflate builds it and passes its root to bind. bind requires
 * two children, the BannerViewPager and the title TextView, and throws a NullPointerException
 * naming the first one that is absent. The binding keeps the RelativeLayout root and both views in
 * final fields.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.pelraren.zhushou.devices.R;

public final class LayoutDeviceIotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager iotBanner;

  @NonNull
  public final TextView itemTitle;

  private LayoutDeviceIotBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager iotBanner, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.iotBanner = iotBanner;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, so
   * bind always gets the layout root; parent must then be non-null.
   */
  @NonNull
  public static LayoutDeviceIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_iot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iot_banner before item_title, so when both are absent the exception names iot_banner. A
   * root that is not a RelativeLayout fails at the cast, and only after both lookups succeed.
   */
  @NonNull
  public static LayoutDeviceIotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iot_banner;
      BannerViewPager iotBanner = ViewBindings.findChildViewById(rootView, id);
      if (iotBanner == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LayoutDeviceIotBinding((RelativeLayout) rootView, iotBanner, itemTitle);
    }
    // id still holds the ID whose lookup returned null; its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
