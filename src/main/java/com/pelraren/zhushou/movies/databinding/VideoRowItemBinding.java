/*
 * Turns the video_row_item layout into one object with typed references to its views. Both inflate
 * overloads build the tree and hand it to bind. bind finds each required child by id, then either
 * returns the holder or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds video_row_item: a titled row of posters with its more button.
 */
public final class VideoRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridMovie;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView title;

  private VideoRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gridMovie, @NonNull TextView moreBtn, @NonNull ImageView moreIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridMovie = gridMovie;
    this.moreBtn = moreBtn;
    this.moreIcon = moreIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, without adding the root yet.
    View root = inflater.inflate(R.layout.video_row_item, parent, false);
    if (attachToParent) {
      // This runs before bind, so a failing bind leaves the view already inside parent. A null
      // parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.grid_movie;
      // If a view has this id but is of another class, this line throws ClassCastException instead
      // of breaking out.
      RecyclerView gridMovie = ViewBindings.findChildViewById(rootView, id);
      if (gridMovie == null) {
        break missingId;
      }

      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VideoRowItemBinding((ConstraintLayout) rootView, gridMovie, moreBtn, moreIcon, title);
    }
    // id still holds the value set before the failed lookup. If more_btn is absent, the message
    // ends in id/more_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
