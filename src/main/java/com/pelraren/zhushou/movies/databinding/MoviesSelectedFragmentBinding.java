/*
 * Holds typed references to the fifteen required child views of the movies_selected_fragment
 * layout, rooted at a LinearLayout. They include two RecyclerView grids, a SmartRefreshLayout, a
 * filter button with its text and image, a no_result panel, and a tool bar with back, menu and
 * title views. Instances come only from bind, reached directly or through inflate, and the root
 * and every field are fixed at construction.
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

import com.pelraren.frame.base.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.R;

public final class MoviesSelectedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryColumns;

  @NonNull
  public final FrameLayout classGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView gridClass;

  @NonNull
  public final RecyclerView gridRowGroup;

  @NonNull
  public final LinearLayout movieFilterBtn;

  @NonNull
  public final FrameLayout movieFilterMenu;

  @NonNull
  public final TextView movieFilterTxt;

  @NonNull
  public final ImageView moviesFilterImg;

  @NonNull
  public final ConstraintLayout noResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBarBg;

  @NonNull
  public final IconFontTextView toolMenu;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private, so bind is the only caller. The argument order matches the field order; swapping two
   * same-typed arguments, such as the two FrameLayout or the two RecyclerView ones, would still
   * compile.
   */
  private MoviesSelectedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryColumns, @NonNull FrameLayout classGroup,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView gridClass,
      @NonNull RecyclerView gridRowGroup, @NonNull LinearLayout movieFilterBtn,
      @NonNull FrameLayout movieFilterMenu, @NonNull TextView movieFilterTxt,
      @NonNull ImageView moviesFilterImg, @NonNull ConstraintLayout noResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView toolBack,
      @NonNull ConstraintLayout toolBarBg, @NonNull IconFontTextView toolMenu,
      @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.categoryColumns = categoryColumns;
    this.classGroup = classGroup;
    this.frameLayout = frameLayout;
    this.gridClass = gridClass;
    this.gridRowGroup = gridRowGroup;
    this.movieFilterBtn = movieFilterBtn;
    this.movieFilterMenu = movieFilterMenu;
    this.movieFilterTxt = movieFilterTxt;
    this.moviesFilterImg = moviesFilterImg;
    this.noResult = noResult;
    this.refreshLayout = refreshLayout;
    this.toolBack = toolBack;
    this.toolBarBg = toolBarBg;
    this.toolMenu = toolMenu;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was handed to bind, with no wrapper around it.
    return rootView;
  }

  @NonNull
  public static MoviesSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from the parent's
    // type, while false defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.movies_selected_fragment, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesSelectedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the fifteen lookups in sequence. Any null breaks out to the shared
    // error path below, so once one view is missing the later views are not searched.
    missingId: {
      id = R.id.category_columns;
      LinearLayout categoryColumns = ViewBindings.findChildViewById(rootView, id);
      if (categoryColumns == null) {
        break missingId;
      }

      id = R.id.class_group;
      FrameLayout classGroup = ViewBindings.findChildViewById(rootView, id);
      if (classGroup == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grid_class;
      RecyclerView gridClass = ViewBindings.findChildViewById(rootView, id);
      if (gridClass == null) {
        break missingId;
      }

      id = R.id.grid_row_group;
      RecyclerView gridRowGroup = ViewBindings.findChildViewById(rootView, id);
      if (gridRowGroup == null) {
        break missingId;
      }

      id = R.id.movie_filter_btn;
      LinearLayout movieFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (movieFilterBtn == null) {
        break missingId;
      }

      id = R.id.movie_filter_menu;
      FrameLayout movieFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (movieFilterMenu == null) {
        break missingId;
      }

      id = R.id.movie_filter_txt;
      TextView movieFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (movieFilterTxt == null) {
        break missingId;
      }

      id = R.id.movies_filter_img;
      ImageView moviesFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (moviesFilterImg == null) {
        break missingId;
      }

      id = R.id.no_result;
      ConstraintLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // This lookup, like the others, is typed only by the assignment. The layout must declare
      // refresh_layout as a SmartRefreshLayout or a subclass, or the assignment throws
      // ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_bar_bg;
      ConstraintLayout toolBarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.tool_menu;
      // IconFontTextView comes from the com.pelraren.frame.base.widget package, and the same class
      // rule applies to tool_menu.
      IconFontTextView toolMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new MoviesSelectedFragmentBinding((LinearLayout) rootView, categoryColumns, classGroup,
          frameLayout, gridClass, gridRowGroup, movieFilterBtn, movieFilterMenu, movieFilterTxt,
          moviesFilterImg, noResult, refreshLayout, toolBack, toolBarBg, toolMenu, toolTitle);
    }
    // getResourceName turns the stored int into a package:type/entry string. For example, a
    // missing tool_title gives a message ending in id/tool_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
