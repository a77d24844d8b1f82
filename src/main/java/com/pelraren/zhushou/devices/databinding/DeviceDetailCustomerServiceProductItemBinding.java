/*
 * Binds the three text views of the device_detail_customer_service_product_item layout, under a
 * ConstraintLayout root, to public final fields. inflate builds that layout and passes the root to
 * bind. bind requires each id to be found below the root and otherwise throws an exception naming
 * the first absent id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DeviceDetailCustomerServiceProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceConsult;

  @NonNull
  public final TextView deviceCustomerService;

  @NonNull
  public final TextView deviceCustomerServiceDesc;

  /**
   * Private; bind is the only path that creates instances, and it passes only non-null views.
   */
  private DeviceDetailCustomerServiceProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceConsult, @NonNull TextView deviceCustomerService,
      @NonNull TextView deviceCustomerServiceDesc) {
    this.rootView = rootView;
    this.deviceConsult = deviceConsult;
    this.deviceCustomerService = deviceCustomerService;
    this.deviceCustomerServiceDesc = deviceCustomerServiceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailCustomerServiceProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailCustomerServiceProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root view, the one bind
    // expects; attachment, when asked for, follows.
    View root = inflater.inflate(R.layout.device_detail_customer_service_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailCustomerServiceProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves the missing view's id
    // in it for the message below.
    missingId: {
      id = R.id.device_consult;
      TextView deviceConsult = ViewBindings.findChildViewById(rootView, id);
      if (deviceConsult == null) {
        break missingId;
      }

      id = R.id.device_customer_service;
      TextView deviceCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (deviceCustomerService == null) {
        break missingId;
      }

      id = R.id.device_customer_service_desc;
      // The last of the three required lookups; if this view is absent, the two views found
      // earlier are not used and the method throws.
      TextView deviceCustomerServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceCustomerServiceDesc == null) {
        break missingId;
      }

      return new DeviceDetailCustomerServiceProductItemBinding((ConstraintLayout) rootView,
          deviceConsult, deviceCustomerService, deviceCustomerServiceDesc);
    }
    // For example, if device_consult is absent, the first check breaks out and the message ends
    // with the entry name device_consult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
