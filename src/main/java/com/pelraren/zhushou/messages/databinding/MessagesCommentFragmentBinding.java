/*
 * Binds the messages_comment_fragment layout: a ConstraintLayout root holding a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout msg_empty_view and a TextView empty_text.
 * bind finds all four by id in fixed order and builds the binding only if each is present; inflate
 * creates the tree and delegates to bind.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.messages.R;

public final class MessagesCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView messagesCommentList;

  @NonNull
  public final LinearLayout msgEmptyView;

  /**
   * The view with id refresh_layout must be a SmartRefreshLayout, or the assignment in bind fails
   * with a cast error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MessagesCommentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull RecyclerView messagesCommentList,
      @NonNull LinearLayout msgEmptyView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.messagesCommentList = messagesCommentList;
    this.msgEmptyView = msgEmptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout itself; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.messages_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesCommentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The lookup order is empty_text, messages_comment_list, msg_empty_view, refresh_layout; if
    // the list and the refresh layout are both missing, id is R.id.messages_comment_list at the
    // break and only that name is reported.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.messages_comment_list;
      RecyclerView messagesCommentList = ViewBindings.findChildViewById(rootView, id);
      if (messagesCommentList == null) {
        break missingId;
      }

      id = R.id.msg_empty_view;
      LinearLayout msgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (msgEmptyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout for this cast.
      return new MessagesCommentFragmentBinding((ConstraintLayout) rootView, emptyText,
          messagesCommentList, msgEmptyView, refreshLayout);
    }
    // id is still the failed lookup's id, turned here into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
