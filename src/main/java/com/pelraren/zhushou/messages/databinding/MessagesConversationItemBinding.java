/*
 * Wraps the messages_conversation_item layout: a ConstraintLayout root holding an avatar, nick,
 * description, time, an UnreadCountTextView and a bottom line view. The inflate overloads build
 * the tree and pass it to bind, which resolves each child by ID and fails fast on the first
 * missing one. The resulting instance keeps final references to every one of those views.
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

public final class MessagesConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationAvatar;

  @NonNull
  public final TextView conversationDescription;

  /**
   * The same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout conversationItem;

  @NonNull
  public final TextView conversationNick;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final View msgLineBottom;

  private MessagesConversationItemBinding(@NonNull ConstraintLayout rootView,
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
  public static MessagesConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView below, so attachToParent alone
    // decides it.
    View root = inflater.inflate(R.layout.messages_conversation_item, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView. The root
    // also stays attached even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesConversationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // Lookups proceed in this order and the first null ends the block, so each call reports only
      // one missing ID, even when later ones are absent too.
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

      // The root is taken by casting rather than by lookup because findChildViewById searches
      // beneath rootView, not rootView itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the nick, time, unread and line lookups run.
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
      // The found view is cast to UnreadCountTextView on assignment. A view of another type under
      // this ID throws ClassCastException rather than taking the missing-ID path.
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.msg_line_bottom;
      View msgLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (msgLineBottom == null) {
        break missingId;
      }

      return new MessagesConversationItemBinding((ConstraintLayout) rootView, conversationAvatar,
          conversationDescription, conversationItem, conversationNick, conversationTime,
          conversationUnread, msgLineBottom);
    }
    // When the block exits by break, id names the view that was absent, and its resource name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
