/*
 * Binds the share_device_user_item layout to typed fields for an avatar image, several TextViews,
 * a LinearLayout and a plain View under a ConstraintLayout root. Callers use inflate to create and
 * optionally attach the tree, or bind to wrap a tree that already exists. Both paths end in bind,
 * which looks up seven ids in field order. The first id that cannot be found stops binding with a
 * NullPointerException carrying that id's resource name, so a binding is returned only when every
 * view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ShareDeviceUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceHasShareUser;

  @NonNull
  public final LinearLayout msgUserConnections;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final ImageView shareUserAvatar;

  @NonNull
  public final TextView shareUserDate;

  @NonNull
  public final TextView shareUserName;

  /**
   * Held as a plain View, so any view class under R.id.view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ShareDeviceUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceHasShareUser, @NonNull LinearLayout msgUserConnections,
      @NonNull TextView shareCancel, @NonNull ImageView shareUserAvatar,
      @NonNull TextView shareUserDate, @NonNull TextView shareUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.deviceHasShareUser = deviceHasShareUser;
    this.msgUserConnections = msgUserConnections;
    this.shareCancel = shareCancel;
    this.shareUserAvatar = shareUserAvatar;
    this.shareUserDate = shareUserDate;
    this.shareUserName = shareUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDeviceUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDeviceUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; the root is attached only through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.share_device_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDeviceUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if share_user_avatar is missing, the first three lookups succeed and id becomes
    // R.id.share_user_avatar. Its lookup returns null, and the break skips the last three lookups,
    // so the message names share_user_avatar even if later ids are missing too.
    missingId: {
      id = R.id.device_has_share_user;
      TextView deviceHasShareUser = ViewBindings.findChildViewById(rootView, id);
      if (deviceHasShareUser == null) {
        break missingId;
      }

      id = R.id.msg_user_connections;
      LinearLayout msgUserConnections = ViewBindings.findChildViewById(rootView, id);
      if (msgUserConnections == null) {
        break missingId;
      }

      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_user_avatar;
      ImageView shareUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shareUserAvatar == null) {
        break missingId;
      }

      id = R.id.share_user_date;
      TextView shareUserDate = ViewBindings.findChildViewById(rootView, id);
      if (shareUserDate == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found, so a root of
      // another class fails here with ClassCastException.
      return new ShareDeviceUserItemBinding((ConstraintLayout) rootView, deviceHasShareUser,
          msgUserConnections, shareCancel, shareUserAvatar, shareUserDate, shareUserName, viewLine);
    }
    // getResourceName maps the int id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
