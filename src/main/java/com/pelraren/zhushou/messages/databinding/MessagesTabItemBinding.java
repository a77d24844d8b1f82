/*
 * Binds the messages_tab_item layout, a FrameLayout holding a title text and a messages_new image.
 * inflate builds the tree and passes it to bind, which finds messages_new and then title and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

@SuppressWarnings("RedundantSuppression")
public final class MessagesTabItemBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind, so the layout's top view must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView messagesNew;

  @NonNull
  public final TextView title;

  private MessagesTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView messagesNew,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.messagesNew = messagesNew;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the next step so the binding wraps
    // this tab's root.
    View root = inflater.inflate(R.layout.messages_tab_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.messages_new;
      ImageView messagesNew = ViewBindings.findChildViewById(rootView, id);
      if (messagesNew == null) {
        break missingId;
      }

      // Reached only after messages_new was found, so a missing title is reported only when
      // messages_new exists.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessagesTabItemBinding((FrameLayout) rootView, messagesNew, title);
    }
    // id is whichever of messages_new or title failed last, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
