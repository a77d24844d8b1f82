/*
 * Gives typed access to the views of one messages_system_msg layout, whose ConstraintLayout root
 * holds an avatar, nickname, description, time, unread counter and bottom line. Either inflate the
 * layout, which then calls bind, or call bind on a view tree built elsewhere. bind resolves six
 * child ids one after another and stops at the first absent one, throwing a NullPointerException
 * that carries that id's resource name, so a returned binding never holds a null view.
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
public final class MessagesSystemMsgBinding implements ViewBinding {
  /**
   * The view handed to bind, after its cast to ConstraintLayout; conversationItem refers to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationAvatar;

  @NonNull
  public final TextView conversationDescription;

  @NonNull
  public final ConstraintLayout conversationItem;

  @NonNull
  public final TextView conversationNick;

  @NonNull
  public final TextView conversationTime;

  /**
   * Must be an UnreadCountTextView in the layout; any other view type at conversation_unread makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final View msgLineBottom;

  private MessagesSystemMsgBinding(@NonNull ConstraintLayout rootView,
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
  public static MessagesSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the inflated root is what bind receives; parent only
    // supplies layout params unless the next step attaches it.
    View root = inflater.inflate(R.layout.messages_system_msg, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesSystemMsgBinding bind(@NonNull View rootView) {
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

      // Taken straight from the root without calling findChildViewById, so this step cannot fail
      // on a missing id and leaves id unchanged.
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

      // Checked last, so msg_line_bottom is named in an error only when the five earlier lookups
      // all succeeded.
      id = R.id.msg_line_bottom;
      View msgLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (msgLineBottom == null) {
        break missingId;
      }

      return new MessagesSystemMsgBinding((ConstraintLayout) rootView, conversationAvatar,
          conversationDescription, conversationItem, conversationNick, conversationTime,
          conversationUnread, msgLineBottom);
    }
    // getResourceName maps the stored id back to its name, giving a message that points at the
    // exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
