/*
 * Gives typed access to the five required child views of the movies_search_empty_fragment layout.
 * Unlike a FrameLayout-rooted layout, its top view is a NestedScrollView. inflate creates the
 * tree, adds it to the parent if asked, and passes the root to bind. bind checks each id in order
 * and throws at the first one missing, so any returned instance has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class MoviesSearchEmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNextList;

  private MoviesSearchEmptyFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvDesc, @NonNull TextView tvNextList) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.rvRecommend = rvRecommend;
    this.tvDesc = tvDesc;
    this.tvNextList = tvNextList;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers can use its scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesSearchEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesSearchEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the NestedScrollView itself,
    // which is what bind casts.
    View root = inflater.inflate(R.layout.movies_search_empty_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesSearchEmptyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // For example, if fl_container and iv_bg are found but rv_recommend is not, id holds
    // R.id.rv_recommend when the block is left, and the last two lookups never run.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_list;
      TextView tvNextList = ViewBindings.findChildViewById(rootView, id);
      if (tvNextList == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a NestedScrollView; any other root type throws
      // a ClassCastException here.
      return new MoviesSearchEmptyFragmentBinding((NestedScrollView) rootView, flContainer, ivBg,
          rvRecommend, tvDesc, tvNextList);
    }
    // The missing id is reported by its full resource name, turned into the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
