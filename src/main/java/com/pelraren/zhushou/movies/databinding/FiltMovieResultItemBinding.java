/*
 * Turns the filt_movie_result_item layout into a typed holder for its image and three text views.
 * Both inflate overloads build the view tree and pass it to bind. Bind looks up each child by id
 * and either returns the binding or throws. Callers then fill the public fields and display
 * getRoot(). Bind can also be used on a tree inflated elsewhere, provided its root is a
 * ConstraintLayout.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds filt_movie_result_item: one filtered title.
 */
public final class FiltMovieResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView movieImg;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView movieTitleDescription;

  @NonNull
  public final TextView score;

  /**
   * Private, so every instance comes from bind, which has already found all four children.
   */
  private FiltMovieResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView movieImg, @NonNull TextView movieTitle, @NonNull TextView movieTitleDescription, @NonNull TextView score) {
    this.rootView = rootView;
    this.movieImg = movieImg;
    this.movieTitle = movieTitle;
    this.movieTitleDescription = movieTitleDescription;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltMovieResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltMovieResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The add
    // happens on the next lines and only when asked, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.filt_movie_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltMovieResultItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.movie_img;
      ImageView movieImg = ViewBindings.findChildViewById(rootView, id);
      if (movieImg == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.movie_title_description;
      TextView movieTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (movieTitleDescription == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new FiltMovieResultItemBinding((ConstraintLayout) rootView, movieImg, movieTitle, movieTitleDescription, score);
    }
    // For example, if movie_title is absent, id stays at R.id.movie_title and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
