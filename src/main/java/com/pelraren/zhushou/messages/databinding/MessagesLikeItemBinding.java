/*
 * Wraps one inflated messages_like_item layout so its nine child views can be reached as typed
 * final fields instead of repeated lookups. A caller either calls inflate, which builds the view
 * tree from the layout resource and hands it to bind, or calls bind directly on a tree that
 * already exists. bind looks up each required id in a fixed order. It fails fast with a
 * NullPointerException naming the first id it cannot find, so every binding it returns has all
 * fields set.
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

@SuppressWarnings("RedundantSuppression")
public final class MessagesLikeItemBinding implements ViewBinding {
  /**
   * Same object the caller passed to bind, cast to ConstraintLayout; bind throws
   * ClassCastException if the layout's top view is of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeRedDot;

  @NonNull
  public final TextView msgConnectDate;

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

  /**
   * Private so that each instance comes from bind, which has already checked every argument for
   * null.
   */
  private MessagesLikeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView likeRedDot, @NonNull TextView msgConnectDate,
      @NonNull TextView msgInnerMsgDescription, @NonNull ImageView msgInnerMsgImage,
      @NonNull TextView msgInnerMsgSource, @NonNull View msgLineBottom,
      @NonNull ImageView msgUserAvatar, @NonNull LinearLayout msgUserConnections,
      @NonNull TextView msgUserName) {
    this.rootView = rootView;
    this.likeRedDot = likeRedDot;
    this.msgConnectDate = msgConnectDate;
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
  public static MessagesLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_*
    // attributes on the root element in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches by itself and the returned view is the
    // inflated root, not the parent; passing parent still lets the root's layout params be built
    // for that parent type.
    View root = inflater.inflate(R.layout.messages_like_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLikeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after any break id holds exactly the id that was
    // missing; if both like_red_dot and msg_user_name are absent, the exception names like_red_dot
    // because it is checked first.
    missingId: {
      id = R.id.like_red_dot;
      ImageView likeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (likeRedDot == null) {
        break missingId;
      }

      id = R.id.msg_connect_date;
      TextView msgConnectDate = ViewBindings.findChildViewById(rootView, id);
      if (msgConnectDate == null) {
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

      // Reached only when all nine lookups returned a view.
      return new MessagesLikeItemBinding((ConstraintLayout) rootView, likeRedDot, msgConnectDate,
          msgInnerMsgDescription, msgInnerMsgImage, msgInnerMsgSource, msgLineBottom, msgUserAvatar,
          msgUserConnections, msgUserName);
    }
    // Turns the numeric id into its resource name, so the message shows the id name from the
    // layout file instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
