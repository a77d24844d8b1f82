/*
 * Binds the movies_search_word_fragment layout, rooted at a ConstraintLayout, to five typed
 * references: the cancel text, the clear_value image, the keyword EditText, a FrameLayout
 * container and the search_group layout. Both inflate overloads funnel into bind. bind looks the
 * views up one by one and builds the binding only when every lookup succeeds.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class MoviesSearchWordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearValue;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final ConstraintLayout searchGroup;

  private MoviesSearchWordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView clearValue, @NonNull EditText keyword,
      @NonNull FrameLayout searchFragmentContainer, @NonNull ConstraintLayout searchGroup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearValue = clearValue;
    this.keyword = keyword;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchGroup = searchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesSearchWordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so size
    // attributes on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesSearchWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movies_search_word_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesSearchWordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on a break id still names the first view not
    // found. For example, if cancel and clear_value are present but keyword is not, the message
    // ends in id/keyword.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_value;
      ImageView clearValue = ViewBindings.findChildViewById(rootView, id);
      if (clearValue == null) {
        break missingId;
      }

      id = R.id.keyword;
      // The generic lookup is cast to EditText at this assignment, so a view with this id of
      // another class throws ClassCastException rather than yielding null.
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_group;
      ConstraintLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      return new MoviesSearchWordFragmentBinding((ConstraintLayout) rootView, cancel, clearValue,
          keyword, searchFragmentContainer, searchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
