/*
 * Inflates a layout with a ConstraintLayout root and binds two required children, closePopup and
 * the RecyclerView tagResGrid. Instances come only through bind, reached directly or via inflate,
 * and bind throws a NullPointerException naming the first missing id, checking close_popup before
 * tag_res_grid.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class MoviesClassPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the binding and callers get only
   * View methods, such as setting a click listener, without casting.
   */
  @NonNull
  public final View closePopup;

  @NonNull
  public final RecyclerView tagResGrid;

  private MoviesClassPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View closePopup,
      @NonNull RecyclerView tagResGrid) {
    this.rootView = rootView;
    this.closePopup = closePopup;
    this.tagResGrid = tagResGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesClassPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesClassPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.movies_class_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesClassPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_popup;
      View closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.tag_res_grid;
      RecyclerView tagResGrid = ViewBindings.findChildViewById(rootView, id);
      if (tagResGrid == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after both children were found.
      return new MoviesClassPopupBinding((ConstraintLayout) rootView, closePopup, tagResGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
