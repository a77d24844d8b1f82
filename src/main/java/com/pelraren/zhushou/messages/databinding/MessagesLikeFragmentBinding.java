/*
 * Binds the messages_like_fragment layout: a ConstraintLayout root holding a SmartRefreshLayout, a
 * NestedScrollView, the like-list RecyclerView, a line-end TextView, and an empty-state container
 * with its text. bind checks all six children by ID and throws on the first missing one. The
 * inflate overloads create the tree and pass it to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.messages.R;

public final class MessagesLikeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView lineEnd;

  /**
   * The lookup searches the whole subtree below the root, so this list is found wherever it sits,
   * for example inside moviesCollect or refreshLayout. bind does not check nesting.
   */
  @NonNull
  public final RecyclerView messagesLikeList;

  /**
   * Bound as a NestedScrollView, so a view of another type under movies_collect throws
   * ClassCastException at lookup.
   */
  @NonNull
  public final NestedScrollView moviesCollect;

  @NonNull
  public final LinearLayout msgEmptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MessagesLikeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView lineEnd,
      @NonNull RecyclerView messagesLikeList, @NonNull NestedScrollView moviesCollect,
      @NonNull LinearLayout msgEmptyView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.lineEnd = lineEnd;
    this.messagesLikeList = messagesLikeList;
    this.moviesCollect = moviesCollect;
    this.msgEmptyView = msgEmptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesLikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters, and attachment happens only through addView
    // below.
    View root = inflater.inflate(R.layout.messages_like_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLikeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // Six lookups run in fixed order. For example, if line_end and refresh_layout are both
      // missing, the exception names line_end, because its lookup comes second and ends the block.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.line_end;
      TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.messages_like_list;
      RecyclerView messagesLikeList = ViewBindings.findChildViewById(rootView, id);
      if (messagesLikeList == null) {
        break missingId;
      }

      id = R.id.movies_collect;
      NestedScrollView moviesCollect = ViewBindings.findChildViewById(rootView, id);
      if (moviesCollect == null) {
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

      // Reached only when all six lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MessagesLikeFragmentBinding((ConstraintLayout) rootView, emptyText, lineEnd,
          messagesLikeList, moviesCollect, msgEmptyView, refreshLayout);
    }
    // id is the one assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
