/*
 * Binds nine views of the fragment_devices_bluetooth_network_select layout to public final fields,
 * including two RecyclerViews, a clickable-looking row and several text views. inflate creates the
 * tree from the layout resource, optionally attaches it to a parent, and then calls bind. bind
 * finds each child by ID in a fixed order and stops at the first one that is missing. Only a fully
 * resolved set of views reaches the private constructor, so every field of a returned instance is
 * non-null.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

/**
 * Read-only holder: it sets no text, listeners or adapters, so all behaviour on these views comes
 * from the code that uses the binding.
 */
public final class FragmentDevicesBluetoothNetworkSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final IconFontTextView iconRight;

  @NonNull
  public final LinearLayout llConnectOther;

  /**
   * Only the view reference is stored here; an adapter and a layout manager must be attached by
   * the caller before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final RecyclerView rvContainerDisable;

  @NonNull
  public final TextView tvConnectOther;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc4;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument has been checked against null.
   */
  private FragmentDevicesBluetoothNetworkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull IconFontTextView iconRight,
      @NonNull LinearLayout llConnectOther, @NonNull RecyclerView rvContainer,
      @NonNull RecyclerView rvContainerDisable, @NonNull TextView tvConnectOther,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc4) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.llConnectOther = llConnectOther;
    this.rvContainer = rvContainer;
    this.rvContainerDisable = rvContainerDisable;
    this.tvConnectOther = tvConnectOther;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc4 = tvDesc4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller must add getRoot() to a container itself, or hand it to
   * something that does.
   */
  @NonNull
  public static FragmentDevicesBluetoothNetworkSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens in the next step, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_devices_bluetooth_network_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is the order of the ID names, so when several views are missing, the error
    // always reports the first in this order, for example icon_back before rv_container.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_right;
      IconFontTextView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.ll_connect_other;
      LinearLayout llConnectOther = ViewBindings.findChildViewById(rootView, id);
      if (llConnectOther == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // A separate RecyclerView from rv_container; both must be present in the layout, or binding
      // fails.
      id = R.id.rv_container_disable;
      RecyclerView rvContainerDisable = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerDisable == null) {
        break missingId;
      }

      id = R.id.tv_connect_other;
      TextView tvConnectOther = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectOther == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws a ClassCastException here instead of the missing-view error.
      return new FragmentDevicesBluetoothNetworkSelectBinding((ConstraintLayout) rootView, iconBack,
          iconRight, llConnectOther, rvContainer, rvContainerDisable, tvConnectOther, tvDesc1,
          tvDesc2, tvDesc4);
    }
    // Reached only through a break, when id still holds the ID that failed; getResourceName turns
    // it into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
