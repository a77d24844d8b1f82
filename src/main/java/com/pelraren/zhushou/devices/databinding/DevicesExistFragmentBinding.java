/*
 * Binds the devices_exist_fragment layout to five required children under a ConstraintLayout root:
 * two ImageViews, a ConstraintLayout and two TextViews. Both inflate overloads end in bind, which
 * resolves the ids in order. It either returns a binding of final references or throws a
 * NullPointerException naming the first id not found. bg_img is also bound by the empty-fragment
 * binding, but each binding searches only its own root, so the same id yields different view
 * objects.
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

public final class DevicesExistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout btnAddDevice;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView textAddDevice;

  private DevicesExistFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout btnAddDevice, @NonNull ImageView btnIcon, @NonNull TextView btnText,
      @NonNull TextView textAddDevice) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnAddDevice = btnAddDevice;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
    this.textAddDevice = textAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesExistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesExistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. The optional attach is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.devices_exist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesExistFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in order: bg_img, btn_add_device, btn_icon, btn_text, text_add_device.
    // If btn_icon and text_add_device are both absent, the exception names btn_icon.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_add_device;
      ConstraintLayout btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.text_add_device;
      TextView textAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (textAddDevice == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException before the binding is returned.
      return new DevicesExistFragmentBinding((ConstraintLayout) rootView, bgImg, btnAddDevice,
          btnIcon, btnText, textAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
