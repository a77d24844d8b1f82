/*
 * Gives typed access to the ten child views of R.layout.item_movie_collect: a nested
 * ConstraintLayout, a cover image, several text views, an IconFontTextView and a LinearLayout.
 * Either inflate overload builds the tree and hands it to bind. bind looks each child up by id,
 * stops at the first one missing, and otherwise passes all of them to the private constructor. The
 * root is a ConstraintLayout returned by getRoot, and cl_movie_detail is a separate
 * ConstraintLayout found beneath it.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.movies.R;

public final class ItemMovieCollectBinding implements ViewBinding {
  /**
   * This is the view that bind was given, kept apart from clMovieDetail, which is a child found by
   * id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMovieDetail;

  @NonNull
  public final AppCompatTextView doubanScore;

  @NonNull
  public final AppCompatTextView doubanTitle;

  @NonNull
  public final AppCompatImageView imgMovieCover;

  @NonNull
  public final IconFontTextView movieMenu;

  @NonNull
  public final LinearLayout playSourceGroup;

  @NonNull
  public final AppCompatTextView tvActor;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMovieTitle;

  @NonNull
  public final AppCompatTextView tvNoPlaybackSource;

  /**
   * The constructor is private, so instances come only from bind, after each of the ten views has
   * been found.
   */
  private ItemMovieCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMovieDetail, @NonNull AppCompatTextView doubanScore,
      @NonNull AppCompatTextView doubanTitle, @NonNull AppCompatImageView imgMovieCover,
      @NonNull IconFontTextView movieMenu, @NonNull LinearLayout playSourceGroup,
      @NonNull AppCompatTextView tvActor, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMovieTitle, @NonNull AppCompatTextView tvNoPlaybackSource) {
    this.rootView = rootView;
    this.clMovieDetail = clMovieDetail;
    this.doubanScore = doubanScore;
    this.doubanTitle = doubanTitle;
    this.imgMovieCover = imgMovieCover;
    this.movieMenu = movieMenu;
    this.playSourceGroup = playSourceGroup;
    this.tvActor = tvActor;
    this.tvDate = tvDate;
    this.tvMovieTitle = tvMovieTitle;
    this.tvNoPlaybackSource = tvNoPlaybackSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new root. Attaching
    // is therefore done by addView, so bind always gets the layout root, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the earliest one is reported.
    // If both movie_menu and tv_date are missing, only movie_menu is named.
    missingId: {
      id = R.id.cl_movie_detail;
      ConstraintLayout clMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMovieDetail == null) {
        break missingId;
      }

      id = R.id.douban_score;
      AppCompatTextView doubanScore = ViewBindings.findChildViewById(rootView, id);
      if (doubanScore == null) {
        break missingId;
      }

      id = R.id.douban_title;
      AppCompatTextView doubanTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubanTitle == null) {
        break missingId;
      }

      id = R.id.img_movie_cover;
      AppCompatImageView imgMovieCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMovieCover == null) {
        break missingId;
      }

      id = R.id.movie_menu;
      IconFontTextView movieMenu = ViewBindings.findChildViewById(rootView, id);
      if (movieMenu == null) {
        break missingId;
      }

      id = R.id.play_source_group;
      LinearLayout playSourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (playSourceGroup == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      AppCompatTextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_movie_title;
      AppCompatTextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_playback_source;
      AppCompatTextView tvNoPlaybackSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlaybackSource == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemMovieCollectBinding((ConstraintLayout) rootView, clMovieDetail, doubanScore,
          doubanTitle, imgMovieCover, movieMenu, playSourceGroup, tvActor, tvDate, tvMovieTitle,
          tvNoPlaybackSource);
    }
    // id holds the id whose lookup failed, turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
