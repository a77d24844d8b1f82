/*
 * Gives typed access to the filt_three_item_popup layout: a FrameLayout root with one text view.
 * The inflate overloads create the view and hand it to bind, which checks that the child with id
 * filt_three_title exists. If it does not, bind stops with an exception naming that id.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds filt_three_item_popup: one tag of a filter kind.
 */
public final class FiltThreeItemPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bound; callers set the tag's text on it.
   */
  @NonNull
  public final TextView filtThreeTitle;

  private FiltThreeItemPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView filtThreeTitle) {
    this.rootView = rootView;
    this.filtThreeTitle = filtThreeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltThreeItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltThreeItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand gives the root the parent's layout
    // params while leaving the add optional. A true flag must come with a non-null parent.
    View root = inflater.inflate(R.layout.filt_three_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltThreeItemPopupBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the error below can name it.
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.filt_three_title;
      TextView filtThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtThreeTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FiltThreeItemPopupBinding((FrameLayout) rootView, filtThreeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
