/*
 * Gives typed access to the views of the fragment_devices_bluetooth_network_scene layout, so
 * callers use fields instead of repeated ID lookups. An instance comes either from inflate, which
 * builds the view tree and passes its root to bind, or from bind alone on a tree that is already
 * inflated. bind finds each required child once and hands all of them to the private constructor.
 * After that the object only holds those references, and getRoot returns the ConstraintLayout at
 * the top of the tree.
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

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class FragmentDevicesBluetoothNetworkSceneBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConnected;

  @NonNull
  public final ConstraintLayout clFirstConnect;

  @NonNull
  public final IconFontTextView iconCancel;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  private FragmentDevicesBluetoothNetworkSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConnected, @NonNull ConstraintLayout clFirstConnect,
      @NonNull IconFontTextView iconCancel, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3) {
    this.rootView = rootView;
    this.clConnected = clConnected;
    this.clFirstConnect = clFirstConnect;
    this.iconCancel = iconCancel;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no container: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDevicesBluetoothNetworkSceneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching is left to the explicit addView below. If attachToParent is true,
    // parent must not be null, because addView on null throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_devices_bluetooth_network_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // that was not found. For example, if cl_connected is present but cl_first_connect is absent,
    // the exception names cl_first_connect and the later lookups never run.
    missingId: {
      id = R.id.cl_connected;
      ConstraintLayout clConnected = ViewBindings.findChildViewById(rootView, id);
      if (clConnected == null) {
        break missingId;
      }

      id = R.id.cl_first_connect;
      ConstraintLayout clFirstConnect = ViewBindings.findChildViewById(rootView, id);
      if (clFirstConnect == null) {
        break missingId;
      }

      id = R.id.icon_cancel;
      IconFontTextView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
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

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentDevicesBluetoothNetworkSceneBinding((ConstraintLayout) rootView,
          clConnected, clFirstConnect, iconCancel, tvDesc1, tvDesc2, tvDesc3);
    }
    // Turns the numeric ID into its resource name of the form package:type/entry, so the message
    // ends in something like id/icon_cancel rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
