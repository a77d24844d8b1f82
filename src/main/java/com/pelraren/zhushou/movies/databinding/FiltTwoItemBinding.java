/*
 * Gives typed access to the filt_two_item layout: a LinearLayout holding a title text and a state
 * image. Inflation flows through bind, which looks up both children in a fixed order. It returns a
 * binding only when both are found; otherwise it throws with the first missing id. The caller then
 * sets the text and swaps the image on the public fields.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds filt_two_item: one filter kind with its open/closed arrow.
 */
public final class FiltTwoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name follows the layout id file_two_title as written.
   */
  @NonNull
  public final TextView fileTwoTitle;

  /**
   * Image the caller switches to show the kind's state.
   */
  @NonNull
  public final ImageView stateImg;

  private FiltTwoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fileTwoTitle, @NonNull ImageView stateImg) {
    this.rootView = rootView;
    this.fileTwoTitle = fileTwoTitle;
    this.stateImg = stateImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only. Attaching follows when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.filt_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltTwoItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      // file_two_title is looked up first, so when both views are missing the error names
      // file_two_title, not state_img.
      id = R.id.file_two_title;
      TextView fileTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTwoTitle == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the cast requires a LinearLayout root.
      return new FiltTwoItemBinding((LinearLayout) rootView, fileTwoTitle, stateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
