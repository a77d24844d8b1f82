/*
 * View binding for the dialog_movie_collect_menu layout, a LinearLayout root with a delete text
 * and a watch text. bind finds tv_delete and then tv_watch by id, and throws a
 * NullPointerException naming the first that is missing. inflate always inflates unattached and
 * then calls bind.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds dialog_movie_collect_menu: the delete and watched/want-to-watch actions.
 */
public final class DialogMovieCollectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvWatch;

  private DialogMovieCollectMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieCollectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form inflates without attaching and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieCollectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation keeps the inflated root as the result; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_movie_collect_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieCollectMenuBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // If tv_delete is found but tv_watch is not, id now holds R.id.tv_watch, so the message
      // names tv_watch.
      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogMovieCollectMenuBinding((LinearLayout) rootView, tvDelete, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
