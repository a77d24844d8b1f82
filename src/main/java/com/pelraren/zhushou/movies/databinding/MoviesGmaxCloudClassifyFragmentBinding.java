/*
 * Inflates or wraps the movies_gmax_cloud_classify_fragment layout and hands out typed references
 * to its root ConstraintLayout and twelve named child views. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order before calling the private constructor. If any
 * child is missing, bind throws NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MoviesGmaxCloudClassifyFragmentBinding implements ViewBinding {
  /**
   * Comes from the View passed to bind and is cast to ConstraintLayout only after every child has
   * been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView del;

  @NonNull
  public final LinearLayout editGroup;

  /**
   * A ConstraintLayout nested under the root, separate from rootView itself; findChildViewById
   * does not match the root, so this id must belong to a descendant.
   */
  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolEdit;

  @NonNull
  public final TextView toolTitle;

  private MoviesGmaxCloudClassifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView all, @NonNull TextView del, @NonNull LinearLayout editGroup,
      @NonNull ConstraintLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptyTips,
      @NonNull RecyclerView gridView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView toolBack, @NonNull ConstraintLayout toolBar, @NonNull TextView toolEdit,
      @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.all = all;
    this.del = del;
    this.editGroup = editGroup;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyTips = emptyTips;
    this.gridView = gridView;
    this.refreshLayout = refreshLayout;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.toolEdit = toolEdit;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesGmaxCloudClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesGmaxCloudClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the inflated view, not the parent, is returned and
    // the parent's LayoutParams still apply; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movies_gmax_cloud_classify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesGmaxCloudClassifyFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves the block with id set to the view that was not found; for example, a layout
    // without tool_back reaches the error path with id equal to R.id.tool_back after the eight
    // earlier lookups have succeeded.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit_group;
      LinearLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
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

      id = R.id.tool_edit;
      TextView toolEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolEdit == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass, so a layout with a different
      // root type fails here rather than earlier.
      return new MoviesGmaxCloudClassifyFragmentBinding((ConstraintLayout) rootView, all, del,
          editGroup, empty, emptyImage, emptyTips, gridView, refreshLayout, toolBack, toolBar,
          toolEdit, toolTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
