/*
 * Exposes the views of the device_share_pop_view layout as typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the
 * resulting view to bind. bind looks up each of the nine required children by id and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id it could not find. An instance holds no state beyond these references and the
 * ConstraintLayout root that getRoot returns.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DeviceSharePopViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View maskStub;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final LinearLayout shareCopy;

  @NonNull
  public final LinearLayout shareLayoutAll;

  @NonNull
  public final RelativeLayout shareTitleItem;

  @NonNull
  public final LinearLayout shareWeixin;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView wechatCircleFriendsTv;

  @NonNull
  public final TextView wechatFriendsTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The arguments are
   * not checked again here.
   */
  private DeviceSharePopViewBinding(@NonNull ConstraintLayout rootView, @NonNull View maskStub,
      @NonNull ImageView shareClose, @NonNull LinearLayout shareCopy,
      @NonNull LinearLayout shareLayoutAll, @NonNull RelativeLayout shareTitleItem,
      @NonNull LinearLayout shareWeixin, @NonNull View viewLine,
      @NonNull TextView wechatCircleFriendsTv, @NonNull TextView wechatFriendsTv) {
    this.rootView = rootView;
    this.maskStub = maskStub;
    this.shareClose = shareClose;
    this.shareCopy = shareCopy;
    this.shareLayoutAll = shareLayoutAll;
    this.shareTitleItem = shareTitleItem;
    this.shareWeixin = shareWeixin;
    this.viewLine = viewLine;
    this.wechatCircleFriendsTv = wechatCircleFriendsTv;
    this.wechatFriendsTv = wechatFriendsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSharePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root gets no layout params
    // from a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSharePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. The parent, if given, only
    // supplies layout params, and the explicit addView below does the attaching. That way bind
    // always receives the layout's own root rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.device_share_pop_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSharePopViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight past the return, with id still
    // holding the id that failed. Lookups run in the order shown, so if share_copy and view_line
    // are both absent, the exception names share_copy.
    missingId: {
      id = R.id.mask_stub;
      View maskStub = ViewBindings.findChildViewById(rootView, id);
      if (maskStub == null) {
        break missingId;
      }

      id = R.id.share_close;
      ImageView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_copy;
      LinearLayout shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.share_layout_all;
      LinearLayout shareLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutAll == null) {
        break missingId;
      }

      id = R.id.share_title_item;
      RelativeLayout shareTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleItem == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      LinearLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wechat_circle_friends_tv;
      TextView wechatCircleFriendsTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircleFriendsTv == null) {
        break missingId;
      }

      id = R.id.wechat_friends_tv;
      TextView wechatFriendsTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriendsTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DeviceSharePopViewBinding((ConstraintLayout) rootView, maskStub, shareClose,
          shareCopy, shareLayoutAll, shareTitleItem, shareWeixin, viewLine, wechatCircleFriendsTv,
          wechatFriendsTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
