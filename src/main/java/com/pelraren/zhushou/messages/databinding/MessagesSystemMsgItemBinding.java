/*
 * Binds one messages_system_msg_item row, a LinearLayout with title, content and time text views.
 * inflate builds the row and calls bind, and bind looks up content, msg_time and title in that
 * order. bind throws a NullPointerException naming the first one missing, so a returned binding
 * holds all three.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

@SuppressWarnings("RedundantSuppression")
public final class MessagesSystemMsgItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a layout whose top view is another
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView title;

  private MessagesSystemMsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView msgTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.msgTime = msgTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the row root; parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.messages_system_msg_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesSystemMsgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      // title is checked last, so it appears in the error only if content and msg_time were both
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessagesSystemMsgItemBinding((LinearLayout) rootView, content, msgTime, title);
    }
    // Converts the stored id into its resource name so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
