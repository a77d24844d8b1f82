/*
 * Gives typed access to the six required child views of the movies_gmax_fragment layout and to its
 * FrameLayout root. inflate builds the tree with attaching deferred, then bind looks up each id in
 * turn. It either builds the binding or throws, naming the first id it could not find, so an
 * instance returned by this class never holds a null view.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.R;

public final class MoviesGmaxFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gmaxGrid;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolHelp;

  /**
   * The parameters must stay in the same order as the arguments in bind.
   */
  private MoviesGmaxFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gmaxGrid, @NonNull NestedScrollView nestedScrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView toolBack,
      @NonNull ConstraintLayout toolBar, @NonNull TextView toolHelp) {
    this.rootView = rootView;
    this.gmaxGrid = gmaxGrid;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.toolHelp = toolHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesGmaxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesGmaxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root comes back. A true
    // value would make the inflater return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.movies_gmax_fragment, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException. Because attaching
    // happens before bind, the root stays attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesGmaxFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if gmax_grid is found but
    // nested_scroll_view is not, the remaining four lookups are skipped and the message names
    // nested_scroll_view.
    missingId: {
      id = R.id.gmax_grid;
      RecyclerView gmaxGrid = ViewBindings.findChildViewById(rootView, id);
      if (gmaxGrid == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The same id constant is used by the other bindings in this package. Because the search is
      // limited to this rootView's tree, it matches only this layout's view.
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

      id = R.id.tool_help;
      TextView toolHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolHelp == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, matching what getRoot
      // declares.
      return new MoviesGmaxFragmentBinding((FrameLayout) rootView, gmaxGrid, nestedScrollView,
          refreshLayout, toolBack, toolBar, toolHelp);
    }
    // Builds the error text from the failed id's resource name instead of its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
