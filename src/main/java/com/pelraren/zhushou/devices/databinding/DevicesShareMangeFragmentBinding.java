/*
 * Holds typed references to the views of the devices_share_mange_fragment layout, whose root must
 * be a ConstraintLayout. Both inflate overloads end in bind, which looks up seven required child
 * views by id in order. It either builds the binding or throws, naming the first missing id. The
 * fields are final and set once, so a binding always reflects the one view tree it was built from.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DevicesShareMangeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; private, so the root can only be read, not
   * replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deviceShareAdd;

  @NonNull
  public final ConstraintLayout emptyDevice;

  @NonNull
  public final ImageView iconDevice;

  @NonNull
  public final ImageView toolBack;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final RecyclerView userList;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private DevicesShareMangeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout deviceShareAdd, @NonNull ConstraintLayout emptyDevice,
      @NonNull ImageView iconDevice, @NonNull ImageView toolBack,
      @NonNull ConstraintLayout toolBar, @NonNull TextView toolTitle,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.deviceShareAdd = deviceShareAdd;
    this.emptyDevice = emptyDevice;
    this.iconDevice = iconDevice;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.toolTitle = toolTitle;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesShareMangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesShareMangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params to the inflater here; attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.devices_share_mange_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesShareMangeFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that after a break it names the view that was missing.
    int id;
    // Lookups run in the order listed; for example, if tool_bar is missing, device_share_add
    // through tool_back were found, tool_title and user_list are never searched, and the message
    // names tool_bar.
    missingId: {
      id = R.id.device_share_add;
      FrameLayout deviceShareAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareAdd == null) {
        break missingId;
      }

      id = R.id.empty_device;
      ConstraintLayout emptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (emptyDevice == null) {
        break missingId;
      }

      id = R.id.icon_device;
      ImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new DevicesShareMangeFragmentBinding((ConstraintLayout) rootView, deviceShareAdd,
          emptyDevice, iconDevice, toolBack, toolBar, toolTitle, userList);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
