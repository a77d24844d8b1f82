/*
 * Binds the poster_item layout, rooted at a ConstraintLayout, exposing poster and shadow images
 * and score, title and sub_title text views. bind resolves the five views in declaration order and
 * stops at the first absent one. Otherwise it returns a binding whose getRoot gives back the same
 * root it was given.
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

public final class PosterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private PosterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster,
      @NonNull TextView score, @NonNull ImageView shadow, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.poster = poster;
    this.score = score;
    this.shadow = shadow;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root carries no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept separate so bind always receives the layout root itself,
    // not the parent it may have been added to.
    View root = inflater.inflate(R.layout.poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterItemBinding bind(@NonNull View rootView) {
    int id;
    // The poster, title and sub_title ids share names with those in the toplist layout. Each
    // lookup is scoped to rootView, so the same int finds this item's own view.
    missingId: {
      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PosterItemBinding((ConstraintLayout) rootView, poster, score, shadow, subTitle,
          title);
    }
    // getResourceName converts the int to a readable name, so a missing score view yields a
    // message ending in id/score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
