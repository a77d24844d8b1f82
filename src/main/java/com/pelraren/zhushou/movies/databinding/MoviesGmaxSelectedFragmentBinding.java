/*
 * Gives typed access to the six required child views of the movies_gmax_selected_fragment layout
 * and to its FrameLayout root. inflate creates the tree without attaching it, adds it to the
 * parent when asked, and hands the root to bind. bind resolves the ids in a fixed order and throws
 * at the first absent one, so the constructor only ever receives non-null views.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.R;

public final class MoviesGmaxSelectedFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolTitle;

  /**
   * Several parameters differ only in type. Keep their order aligned with the argument list in
   * bind.
   */
  private MoviesGmaxSelectedFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView gridView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView toolBack,
      @NonNull ConstraintLayout toolBar, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.content = content;
    this.gridView = gridView;
    this.refreshLayout = refreshLayout;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesGmaxSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesGmaxSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's top view rather than parent, which bind
    // depends on for its search and cast.
    View root = inflater.inflate(R.layout.movies_gmax_selected_fragment, parent, false);
    // Attaching here requires a non-null parent. It happens before bind, so a later bind failure
    // leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesGmaxSelectedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // For example, if content is found but grid_view is not, the break carries R.id.grid_view, the
    // four lookups after it are skipped, and the error names grid_view.
    missingId: {
      id = R.id.content;
      // A view with this id but a different class causes a ClassCastException on this assignment
      // rather than the missing-view error.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a FrameLayout for this cast to
      // pass.
      return new MoviesGmaxSelectedFragmentBinding((FrameLayout) rootView, content, gridView,
          refreshLayout, toolBack, toolBar, toolTitle);
    }
    // Resolves the failed id to its full resource name for the message. This throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
