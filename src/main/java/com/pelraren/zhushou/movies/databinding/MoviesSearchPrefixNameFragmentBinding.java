/*
 * Wraps the view tree of the movies_search_prefix_name_fragment layout, rooted at a FrameLayout,
 * and exposes its single required child, the movies_grid RecyclerView. Both inflate overloads end
 * in bind. bind either returns a fully populated binding or throws, so a binding never holds a
 * null field.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class MoviesSearchPrefixNameFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView moviesGrid;

  private MoviesSearchPrefixNameFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView moviesGrid) {
    this.rootView = rootView;
    this.moviesGrid = moviesGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesSearchPrefixNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesSearchPrefixNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. When
    // attachToParent is true the root is added afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.movies_search_prefix_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesSearchPrefixNameFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.movies_grid;
      RecyclerView moviesGrid = ViewBindings.findChildViewById(rootView, id);
      if (moviesGrid == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new MoviesSearchPrefixNameFragmentBinding((FrameLayout) rootView, moviesGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
