/*
 * Holds the four required children of the recommend_poster_item layout under a ConstraintLayout
 * root: a collected image, a score text view, a poster image and a title. Callers either inflate
 * the layout here or pass an existing root to bind. Both paths fail with NullPointerException if
 * any of the four ids is absent.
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

public final class RecommendPosterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collected;

  @NonNull
  public final TextView doubanScore;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes the views in field order once all four lookups succeed.
   */
  private RecommendPosterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collected, @NonNull TextView doubanScore, @NonNull ImageView poster,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.collected = collected;
    this.doubanScore = doubanScore;
    this.poster = poster;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recommend_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPosterItemBinding bind(@NonNull View rootView) {
    int id;
    // If collected and douban_score are found but poster is not, id is left at R.id.poster and the
    // break skips the remaining title lookup.
    missingId: {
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

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecommendPosterItemBinding((ConstraintLayout) rootView, collected, doubanScore,
          poster, title);
    }
    // The thrown message names the first missing id; for example, it ends in id/title when only
    // the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
