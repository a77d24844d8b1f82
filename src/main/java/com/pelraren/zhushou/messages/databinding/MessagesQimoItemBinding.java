/*
 * Holds typed references to the views of one inflated messages_qimo_item layout, a
 * ConstraintLayout row with avatar, nickname, description, time, unread count and a bottom line.
 * inflate builds the tree from the layout and passes it to bind, and bind can also be called on a
 * tree that already exists. bind checks the six looked-up ids in order and throws a
 * NullPointerException naming the first missing one, so any binding it returns has no null field.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.pelraren.zhushou.messages.R;

@SuppressWarnings("RedundantSuppression")
public final class MessagesQimoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationAvatar;

  @NonNull
  public final TextView conversationDescription;

  /**
   * Same object as rootView: bind stores the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout conversationItem;

  @NonNull
  public final TextView conversationNick;

  @NonNull
  public final TextView conversationTime;

  /**
   * The view found at conversation_unread must be an UnreadCountTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final View msgLineBottom;

  private MessagesQimoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conversationAvatar, @NonNull TextView conversationDescription,
      @NonNull ConstraintLayout conversationItem, @NonNull TextView conversationNick,
      @NonNull TextView conversationTime, @NonNull UnreadCountTextView conversationUnread,
      @NonNull View msgLineBottom) {
    this.rootView = rootView;
    this.conversationAvatar = conversationAvatar;
    this.conversationDescription = conversationDescription;
    this.conversationItem = conversationItem;
    this.conversationNick = conversationNick;
    this.conversationTime = conversationTime;
    this.conversationUnread = conversationUnread;
    this.msgLineBottom = msgLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesQimoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesQimoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the parent's layout params apply and leaves
    // the attach to the step below, so the binding always wraps the item root.
    View root = inflater.inflate(R.layout.messages_qimo_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesQimoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.conversation_avatar;
      ImageView conversationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatar == null) {
        break missingId;
      }

      id = R.id.conversation_description;
      TextView conversationDescription = ViewBindings.findChildViewById(rootView, id);
      if (conversationDescription == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root is the item itself; a missing-view
      // error can therefore never name this view, and a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout conversationItem = (ConstraintLayout) rootView;

      id = R.id.conversation_nick;
      TextView conversationNick = ViewBindings.findChildViewById(rootView, id);
      if (conversationNick == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.msg_line_bottom;
      View msgLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (msgLineBottom == null) {
        break missingId;
      }

      return new MessagesQimoItemBinding((ConstraintLayout) rootView, conversationAvatar,
          conversationDescription, conversationItem, conversationNick, conversationTime,
          conversationUnread, msgLineBottom);
    }
    // id still holds the value written just before the failed lookup, for example
    // conversation_time when conversation_nick was found but conversation_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
