/*
 * Binds the messages_system_msg_fragment layout: a ConstraintLayout holding a RecyclerView for the
 * list and a LinearLayout empty view with its text. inflate creates the tree, and bind resolves
 * the three ids in order, throwing a NullPointerException that names the first one absent, so a
 * caller gets all three views or none.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

@SuppressWarnings("RedundantSuppression")
public final class MessagesSystemMsgFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * bind only finds this view and sets no adapter or layout manager; the caller must supply both
   * before any item can show.
   */
  @NonNull
  public final RecyclerView messagesList;

  /**
   * bind sets no visibility on this view or on messagesList, so which one is shown depends on the
   * layout defaults and the caller.
   */
  @NonNull
  public final LinearLayout msgEmptyView;

  private MessagesSystemMsgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull RecyclerView messagesList,
      @NonNull LinearLayout msgEmptyView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.messagesList = messagesList;
    this.msgEmptyView = msgEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesSystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesSystemMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the fragment layout itself; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.messages_system_msg_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesSystemMsgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.msg_empty_view;
      LinearLayout msgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (msgEmptyView == null) {
        break missingId;
      }

      return new MessagesSystemMsgFragmentBinding((ConstraintLayout) rootView, emptyText,
          messagesList, msgEmptyView);
    }
    // id holds whichever of empty_text, messages_list or msg_empty_view was looked up last, which
    // is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
