/*
 * Binds share_wechat_dialog, a ConstraintLayout root with two image views, two LinearLayout rows
 * and a label text view. The inflate overloads create the tree and hand it to bind. bind looks up
 * each of the five children under the root and builds the binding only when all are found. A
 * missing child ends in a NullPointerException that names its resource, raised for the first one
 * in lookup order.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class ShareWechatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFriendShare;

  @NonNull
  public final AppCompatImageView ivWechatShare;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWxFriend;

  @NonNull
  public final AppCompatTextView tvShareTo;

  /**
   * Private: instances come only from bind, after every argument has been checked.
   */
  private ShareWechatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFriendShare, @NonNull AppCompatImageView ivWechatShare,
      @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWxFriend,
      @NonNull AppCompatTextView tvShareTo) {
    this.rootView = rootView;
    this.ivFriendShare = ivFriendShare;
    this.ivWechatShare = ivWechatShare;
    this.llShareWechat = llShareWechat;
    this.llShareWxFriend = llShareWxFriend;
    this.tvShareTo = tvShareTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root is unattached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_wechat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWechatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_friend_share, iv_wechat_share, ll_share_wechat, ll_share_wx_friend, tv_share_to;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_friend_share;
      AppCompatImageView ivFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendShare == null) {
        break missingId;
      }

      id = R.id.iv_wechat_share;
      AppCompatImageView ivWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatShare == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wx_friend;
      LinearLayout llShareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (llShareWxFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_to;
      AppCompatTextView tvShareTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ShareWechatDialogBinding((ConstraintLayout) rootView, ivFriendShare, ivWechatShare,
          llShareWechat, llShareWxFriend, tvShareTo);
    }
    // Reached only by a break; getResourceName converts id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
