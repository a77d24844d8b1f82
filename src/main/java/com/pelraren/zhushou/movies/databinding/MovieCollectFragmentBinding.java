/*
 * Gives typed access to the ViewPager2 and TabLayout of R.layout.movie_collect_fragment under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind requires
 * both children, checking the pager first, and otherwise builds the binding through the private
 * constructor.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelraren.zhushou.movies.R;

public final class MovieCollectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 movieCollectPager;

  @NonNull
  public final TabLayout movieCollectTabs;

  private MovieCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 movieCollectPager, @NonNull TabLayout movieCollectTabs) {
    this.rootView = rootView;
    this.movieCollectPager = movieCollectPager;
    this.movieCollectTabs = movieCollectTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot() in the
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.movie_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCollectFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If neither child exists, the pager is reported: its lookup comes first, and the block breaks
    // before the tabs are searched.
    missingId: {
      id = R.id.movie_collect_pager;
      ViewPager2 movieCollectPager = ViewBindings.findChildViewById(rootView, id);
      if (movieCollectPager == null) {
        break missingId;
      }

      id = R.id.movie_collect_tabs;
      TabLayout movieCollectTabs = ViewBindings.findChildViewById(rootView, id);
      if (movieCollectTabs == null) {
        break missingId;
      }

      return new MovieCollectFragmentBinding((ConstraintLayout) rootView, movieCollectPager,
          movieCollectTabs);
    }
    // Using the resource name rather than the integer makes the failure name the missing id
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
