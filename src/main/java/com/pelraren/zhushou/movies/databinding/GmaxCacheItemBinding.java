/*
 * Gives typed access to the views of the gmax_cache_item layout, whose ConstraintLayout root holds
 * a poster image in a card, a ProgressLine, an IconFontTextView and two text views. Both inflate
 * methods end in bind, which finds every child by id before it builds the instance, so a caller
 * gets either a complete binding or an exception.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.frame.base.widget.ProgressLine;
import com.pelraren.zhushou.movies.R;

public final class GmaxCacheItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPoster;

  @NonNull
  public final CardView poster;

  @NonNull
  public final ProgressLine progress;

  @NonNull
  public final IconFontTextView selectCacheMovie;

  @NonNull
  public final AppCompatTextView tvMovieCacheState;

  @NonNull
  public final AppCompatTextView tvMovieTitle;

  /**
   * Private, so an instance only comes from bind after each of the six children has been found;
   * every field is set once here.
   */
  private GmaxCacheItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPoster, @NonNull CardView poster,
      @NonNull ProgressLine progress, @NonNull IconFontTextView selectCacheMovie,
      @NonNull AppCompatTextView tvMovieCacheState, @NonNull AppCompatTextView tvMovieTitle) {
    this.rootView = rootView;
    this.imgPoster = imgPoster;
    this.poster = poster;
    this.progress = progress;
    this.selectCacheMovie = selectCacheMovie;
    this.tvMovieCacheState = tvMovieCacheState;
    this.tvMovieTitle = tvMovieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // false stops it attaching. Attaching is done by hand below, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.gmax_cache_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxCacheItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, which leaves id set to the
    // view that was missing.
    missingId: {
      id = R.id.img_poster;
      AppCompatImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.poster;
      CardView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLine progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select_cache_movie;
      IconFontTextView selectCacheMovie = ViewBindings.findChildViewById(rootView, id);
      if (selectCacheMovie == null) {
        break missingId;
      }

      id = R.id.tv_movie_cache_state;
      AppCompatTextView tvMovieCacheState = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieCacheState == null) {
        break missingId;
      }

      id = R.id.tv_movie_title;
      AppCompatTextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child is present.
      return new GmaxCacheItemBinding((ConstraintLayout) rootView, imgPoster, poster, progress,
          selectCacheMovie, tvMovieCacheState, tvMovieTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/img_poster, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
