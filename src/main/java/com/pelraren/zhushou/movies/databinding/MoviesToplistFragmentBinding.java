/*
 * Maps the movies_toplist_fragment layout, rooted at a FrameLayout, onto eleven required child
 * views. These are text views for description, title, sub_title, tool title and tool subtitle, a
 * poster and a back image, a RecyclerView grid, a NestedScrollView and two ConstraintLayout
 * panels. Either inflate call ends in bind, which returns a complete binding or throws with the
 * first absent id.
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

import com.pelraren.zhushou.movies.R;

public final class MoviesToplistFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView moviesGrid;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolSubtitle;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private and called only from bind, after all eleven references have passed a null check.
   */
  private MoviesToplistFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView description,
      @NonNull RecyclerView moviesGrid, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView poster, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull ImageView toolBack, @NonNull ConstraintLayout toolBar,
      @NonNull TextView toolSubtitle, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.moviesGrid = moviesGrid;
    this.nestedScrollView = nestedScrollView;
    this.poster = poster;
    this.subTitle = subTitle;
    this.title = title;
    this.toolBack = toolBack;
    this.toolBar = toolBar;
    this.toolSubtitle = toolSubtitle;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesToplistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: the root comes back with no layout parameters from a container, and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesToplistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens only after inflation,
    // and bind runs after that attach.
    View root = inflater.inflate(R.layout.movies_toplist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesToplistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, description, movies_grid, nested_scroll_view, poster,
    // sub_title, title, tool_back, tool_bar, tool_subtitle, tool_title. When several views are
    // absent, this order decides which id the error reports.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The prefix-name search layout uses the same movies_grid constant. The search is confined
      // to this rootView, so it finds only this layout's grid.
      id = R.id.movies_grid;
      RecyclerView moviesGrid = ViewBindings.findChildViewById(rootView, id);
      if (moviesGrid == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // If only title were absent, id would hold R.id.title on exit and the message would end in
      // id/title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tool_subtitle;
      TextView toolSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolSubtitle == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a wrong root type shows up only after all
      // children have been found.
      return new MoviesToplistFragmentBinding((FrameLayout) rootView, content, description,
          moviesGrid, nestedScrollView, poster, subTitle, title, toolBack, toolBar, toolSubtitle,
          toolTitle);
    }
    // Reached only through a break, when id is the constant of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
