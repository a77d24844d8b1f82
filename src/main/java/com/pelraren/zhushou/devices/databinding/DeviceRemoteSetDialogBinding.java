/*
 * Binds a layout with a LinearLayout root and three TextViews reached by the ids cancel,
 * remote_mode and remote_set. inflate builds the tree from R.layout.device_remote_set_dialog and
 * hands it to bind, which checks the three ids in that order before calling the private
 * constructor.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DeviceRemoteSetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView remoteMode;

  @NonNull
  public final TextView remoteSet;

  private DeviceRemoteSetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView remoteMode, @NonNull TextView remoteSet) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.remoteMode = remoteMode;
    this.remoteSet = remoteSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRemoteSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false so it returns the layout's own root; with true it would return
   * parent instead, and bind would search the wrong tree. The root is then added to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static DeviceRemoteSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_remote_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRemoteSetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with cancel present and remote_mode absent, the second break fires while id equals
    // R.id.remote_mode, so remote_set is never looked up and the message names remote_mode.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.remote_mode;
      TextView remoteMode = ViewBindings.findChildViewById(rootView, id);
      if (remoteMode == null) {
        break missingId;
      }

      id = R.id.remote_set;
      TextView remoteSet = ViewBindings.findChildViewById(rootView, id);
      if (remoteSet == null) {
        break missingId;
      }

      return new DeviceRemoteSetDialogBinding((LinearLayout) rootView, cancel, remoteMode,
          remoteSet);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
