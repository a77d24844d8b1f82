/*
 * Binds the messages_follow_fragment layout: a ConstraintLayout root containing a
 * SmartRefreshLayout, a RecyclerView for the follow list, and an empty-state LinearLayout with its
 * TextView. bind checks for all four children by ID before building the instance, so a caller
 * holding one can use every field without null checks.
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

public final class MessagesFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView messagesFollowList;

  /**
   * The empty-state container and the list are bound together, and this class sets no visibility
   * on either.
   */
  @NonNull
  public final LinearLayout msgEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MessagesFollowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull RecyclerView messagesFollowList,
      @NonNull LinearLayout msgEmptyView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.messagesFollowList = messagesFollowList;
    this.msgEmptyView = msgEmptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not built from its XML layout attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the inflater call always
    // passes false.
    View root = inflater.inflate(R.layout.messages_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFollowFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // Checks run empty_text, messages_follow_list, msg_empty_view, refresh_layout. If
      // refresh_layout alone is missing, the three earlier lookups succeed and the exception names
      // refresh_layout.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.messages_follow_list;
      RecyclerView messagesFollowList = ViewBindings.findChildViewById(rootView, id);
      if (messagesFollowList == null) {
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

      // Reaching this line means every lookup returned non-null. The cast then requires the layout
      // root to be a ConstraintLayout.
      return new MessagesFollowFragmentBinding((ConstraintLayout) rootView, emptyText,
          messagesFollowList, msgEmptyView, refreshLayout);
    }
    // id holds the failing lookup's ID at this point, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
