/*
 * Inflates one layout resource and binds its fourteen required child views into a holder whose
 * fields are final and assigned once. Callers either start at inflate, which creates the view tree
 * and then calls bind, or call bind directly on a tree they already have. bind looks up each id in
 * a fixed order, stops at the first absent one and throws with that id's resource name, so a
 * returned instance never holds a null view. The root itself is not looked up but cast, so it must
 * be a ConstraintLayout.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.movies.R;

public final class MovieCollectListFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMovieEmpty;

  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final IconFontTextView iftRetry;

  @NonNull
  public final FrameLayout imMovieEmpty;

  @NonNull
  public final AppCompatImageView imMovieError;

  @NonNull
  public final TextView lineEnd;

  @NonNull
  public final RecyclerView movieCollectList;

  @NonNull
  public final ConstraintLayout movieError;

  @NonNull
  public final NestedScrollView moviesCollect;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvGoSeeMovie;

  @NonNull
  public final AppCompatTextView tvMovieEmpty;

  @NonNull
  public final AppCompatTextView tvMovieError;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores the references it is given.
   */
  private MovieCollectListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMovieEmpty, @NonNull ConstraintLayout clRetry,
      @NonNull IconFontTextView iftRetry, @NonNull FrameLayout imMovieEmpty,
      @NonNull AppCompatImageView imMovieError, @NonNull TextView lineEnd,
      @NonNull RecyclerView movieCollectList, @NonNull ConstraintLayout movieError,
      @NonNull NestedScrollView moviesCollect, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvGoSeeMovie, @NonNull AppCompatTextView tvMovieEmpty,
      @NonNull AppCompatTextView tvMovieError, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.clMovieEmpty = clMovieEmpty;
    this.clRetry = clRetry;
    this.iftRetry = iftRetry;
    this.imMovieEmpty = imMovieEmpty;
    this.imMovieError = imMovieError;
    this.lineEnd = lineEnd;
    this.movieCollectList = movieCollectList;
    this.movieError = movieError;
    this.moviesCollect = moviesCollect;
    this.refreshLayout = refreshLayout;
    this.tvGoSeeMovie = tvGoSeeMovie;
    this.tvMovieEmpty = tvMovieEmpty;
    this.tvMovieError = tvMovieError;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // from the layout are not applied and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while the explicit addView below decides attachment; bind then receives the inflated
    // root rather than the parent, which is what inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.movie_collect_list_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieCollectListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed; the checks run in the order shown, so if cl_retry and
    // tv_retry are both absent only cl_retry is reported.
    missingId: {
      id = R.id.cl_movie_empty;
      ConstraintLayout clMovieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clMovieEmpty == null) {
        break missingId;
      }

      id = R.id.cl_retry;
      ConstraintLayout clRetry = ViewBindings.findChildViewById(rootView, id);
      if (clRetry == null) {
        break missingId;
      }

      id = R.id.ift_retry;
      IconFontTextView iftRetry = ViewBindings.findChildViewById(rootView, id);
      if (iftRetry == null) {
        break missingId;
      }

      id = R.id.im_movie_empty;
      FrameLayout imMovieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imMovieEmpty == null) {
        break missingId;
      }

      id = R.id.im_movie_error;
      AppCompatImageView imMovieError = ViewBindings.findChildViewById(rootView, id);
      if (imMovieError == null) {
        break missingId;
      }

      id = R.id.line_end;
      TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.movie_collect_list;
      RecyclerView movieCollectList = ViewBindings.findChildViewById(rootView, id);
      if (movieCollectList == null) {
        break missingId;
      }

      id = R.id.movie_error;
      ConstraintLayout movieError = ViewBindings.findChildViewById(rootView, id);
      if (movieError == null) {
        break missingId;
      }

      id = R.id.movies_collect;
      NestedScrollView moviesCollect = ViewBindings.findChildViewById(rootView, id);
      if (moviesCollect == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_see_movie;
      AppCompatTextView tvGoSeeMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSeeMovie == null) {
        break missingId;
      }

      id = R.id.tv_movie_empty;
      AppCompatTextView tvMovieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieEmpty == null) {
        break missingId;
      }

      id = R.id.tv_movie_error;
      AppCompatTextView tvMovieError = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast throws ClassCastException
      // if the root passed to bind is not a ConstraintLayout, even though every child was found.
      return new MovieCollectListFragmentBinding((ConstraintLayout) rootView, clMovieEmpty, clRetry,
          iftRetry, imMovieEmpty, imMovieError, lineEnd, movieCollectList, movieError,
          moviesCollect, refreshLayout, tvGoSeeMovie, tvMovieEmpty, tvMovieError, tvRetry);
    }
    // getResourceName gives the package-qualified name, such as <package>:id/refresh_layout, and
    // itself throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
