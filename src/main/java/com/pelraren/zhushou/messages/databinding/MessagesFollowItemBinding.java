/*
 * Binds the messages_follow_item layout, whose root is a LinearLayout, to typed references for a
 * red dot, avatar, title, subtitle, connections container with its state text, and a bottom line.
 * bind locates each child by ID, uses the root itself as msgFollowItem, and throws on the first ID
 * it cannot find. The inflate overloads inflate the layout and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

public final class MessagesFollowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followRedDot;

  /**
   * Holds the root view itself, so this field and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout msgFollowItem;

  @NonNull
  public final TextView msgFollowSubtitle;

  @NonNull
  public final TextView msgFollowTitle;

  @NonNull
  public final View msgLineBottom;

  @NonNull
  public final ImageView msgUserAvatar;

  /**
   * msgUserConnections and msgUserConnectionsState are separate lookups, and binding succeeds only
   * if both IDs exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout msgUserConnections;

  @NonNull
  public final TextView msgUserConnectionsState;

  private MessagesFollowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followRedDot, @NonNull LinearLayout msgFollowItem,
      @NonNull TextView msgFollowSubtitle, @NonNull TextView msgFollowTitle,
      @NonNull View msgLineBottom, @NonNull ImageView msgUserAvatar,
      @NonNull LinearLayout msgUserConnections, @NonNull TextView msgUserConnectionsState) {
    this.rootView = rootView;
    this.followRedDot = followRedDot;
    this.msgFollowItem = msgFollowItem;
    this.msgFollowSubtitle = msgFollowSubtitle;
    this.msgFollowTitle = msgFollowTitle;
    this.msgLineBottom = msgLineBottom;
    this.msgUserAvatar = msgUserAvatar;
    this.msgUserConnections = msgUserConnections;
    this.msgUserConnectionsState = msgUserConnectionsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters. Whether the root is added to parent depends only
    // on attachToParent in the next step.
    View root = inflater.inflate(R.layout.messages_follow_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException. With a valid parent
    // the root is added before bind, and stays there if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFollowItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // follow_red_dot is checked first, so a layout lacking it fails here, before the root cast
      // or any other lookup.
      id = R.id.follow_red_dot;
      ImageView followRedDot = ViewBindings.findChildViewById(rootView, id);
      if (followRedDot == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is obtained by casting. A
      // non-LinearLayout root throws ClassCastException here instead of reporting a missing ID.
      LinearLayout msgFollowItem = (LinearLayout) rootView;

      id = R.id.msg_follow_subtitle;
      TextView msgFollowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (msgFollowSubtitle == null) {
        break missingId;
      }

      id = R.id.msg_follow_title;
      TextView msgFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgFollowTitle == null) {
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

      id = R.id.msg_user_connections_state;
      TextView msgUserConnectionsState = ViewBindings.findChildViewById(rootView, id);
      if (msgUserConnectionsState == null) {
        break missingId;
      }

      // rootView and msgFollowItem are passed as the same LinearLayout, once as the private root
      // and once as the public field.
      return new MessagesFollowItemBinding((LinearLayout) rootView, followRedDot, msgFollowItem,
          msgFollowSubtitle, msgFollowTitle, msgLineBottom, msgUserAvatar, msgUserConnections,
          msgUserConnectionsState);
    }
    // Reached only by a break, with id set to the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
