/*
 * Holds direct references to the ten child views of the messages_comment_item layout plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind, which finds every child by ID and builds the
 * instance through the private constructor. bind can also wrap a tree inflated elsewhere. All
 * fields are final and set once, so an instance reflects exactly the views found when bind ran.
 */
package com.pelraren.zhushou.messages.databinding;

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

import com.pelraren.zhushou.messages.R;

public final class MessagesCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentRedDot;

  @NonNull
  public final TextView msgConnectDate;

  @NonNull
  public final TextView msgInnerMsgContent;

  @NonNull
  public final TextView msgInnerMsgDescription;

  @NonNull
  public final ImageView msgInnerMsgImage;

  @NonNull
  public final TextView msgInnerMsgSource;

  @NonNull
  public final View msgLineBottom;

  @NonNull
  public final ImageView msgUserAvatar;

  @NonNull
  public final LinearLayout msgUserConnections;

  @NonNull
  public final TextView msgUserName;

  private MessagesCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentRedDot, @NonNull TextView msgConnectDate,
      @NonNull TextView msgInnerMsgContent, @NonNull TextView msgInnerMsgDescription,
      @NonNull ImageView msgInnerMsgImage, @NonNull TextView msgInnerMsgSource,
      @NonNull View msgLineBottom, @NonNull ImageView msgUserAvatar,
      @NonNull LinearLayout msgUserConnections, @NonNull TextView msgUserName) {
    this.rootView = rootView;
    this.commentRedDot = commentRedDot;
    this.msgConnectDate = msgConnectDate;
    this.msgInnerMsgContent = msgInnerMsgContent;
    this.msgInnerMsgDescription = msgInnerMsgDescription;
    this.msgInnerMsgImage = msgInnerMsgImage;
    this.msgInnerMsgSource = msgInnerMsgSource;
    this.msgLineBottom = msgLineBottom;
    this.msgUserAvatar = msgUserAvatar;
    this.msgUserConnections = msgUserConnections;
    this.msgUserName = msgUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent only
    // supplies layout parameters here, and attachment happens below with addView.
    View root = inflater.inflate(R.layout.messages_comment_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static MessagesCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent ID, so when several are
      // missing only the earliest is reported. For example, if msg_inner_msg_image and
      // msg_user_name are both absent, the message names msg_inner_msg_image.
      id = R.id.comment_red_dot;
      ImageView commentRedDot = ViewBindings.findChildViewById(rootView, id);
      if (commentRedDot == null) {
        break missingId;
      }

      id = R.id.msg_connect_date;
      TextView msgConnectDate = ViewBindings.findChildViewById(rootView, id);
      if (msgConnectDate == null) {
        break missingId;
      }

      id = R.id.msg_inner_msg_content;
      TextView msgInnerMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerMsgContent == null) {
        break missingId;
      }

      id = R.id.msg_inner_msg_description;
      TextView msgInnerMsgDescription = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerMsgDescription == null) {
        break missingId;
      }

      id = R.id.msg_inner_msg_image;
      ImageView msgInnerMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerMsgImage == null) {
        break missingId;
      }

      id = R.id.msg_inner_msg_source;
      TextView msgInnerMsgSource = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerMsgSource == null) {
        break missingId;
      }

      id = R.id.msg_line_bottom;
      View msgLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (msgLineBottom == null) {
        break missingId;
      }

      id = R.id.msg_user_avatar;
      ImageView msgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgUserAvatar == null) {
        break missingId;
      }

      id = R.id.msg_user_connections;
      LinearLayout msgUserConnections = ViewBindings.findChildViewById(rootView, id);
      if (msgUserConnections == null) {
        break missingId;
      }

      id = R.id.msg_user_name;
      TextView msgUserName = ViewBindings.findChildViewById(rootView, id);
      if (msgUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new MessagesCommentItemBinding((ConstraintLayout) rootView, commentRedDot,
          msgConnectDate, msgInnerMsgContent, msgInnerMsgDescription, msgInnerMsgImage,
          msgInnerMsgSource, msgLineBottom, msgUserAvatar, msgUserConnections, msgUserName);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
