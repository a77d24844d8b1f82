/*
 * Gives typed access to the search_poster_item layout: a ConstraintLayout with two images and five
 * text views. Both inflate overloads build the tree and pass it to bind. Bind looks up the seven
 * children in a fixed order and returns a binding only when all are found. The caller then fills
 * the fields and shows getRoot().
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
 * Binds search_poster_item: one search result with poster, facts, score and collect mark.
 */
public final class SearchPosterItemBinding implements ViewBinding {
  /**
   * The layout's root. Bind casts to this type, so any other root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image marking whether the result is collected; the caller sets its state.
   */
  @NonNull
  public final ImageView collected;

  @NonNull
  public final TextView doubanScore;

  @NonNull
  public final TextView doubanTitle;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  /**
   * Private, so every instance comes from bind with all seven children already checked.
   */
  private SearchPosterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collected, @NonNull TextView doubanScore, @NonNull TextView doubanTitle, @NonNull ImageView poster, @NonNull TextView tags, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.collected = collected;
    this.doubanScore = doubanScore;
    this.doubanTitle = doubanTitle;
    this.poster = poster;
    this.tags = tags;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done by hand below, and asking for
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.search_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPosterItemBinding bind(@NonNull View rootView) {
    // Overwritten before each of the seven lookups, so after a break it names the one that failed.
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      // Lookups run collected, douban_score, douban_title, poster, tags, title, year. If both
      // poster and year are missing, the error names poster.
      id = R.id.collected;
      ImageView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.douban_score;
      TextView doubanScore = ViewBindings.findChildViewById(rootView, id);
      if (doubanScore == null) {
        break missingId;
      }

      id = R.id.douban_title;
      TextView doubanTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubanTitle == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new SearchPosterItemBinding((ConstraintLayout) rootView, collected, doubanScore, doubanTitle, poster, tags, title, year);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
