/*
 * View binding for the classification_item_popup layout, with a ConstraintLayout root holding a
 * check-mark image and a title. bind looks the two children up in that order and throws a
 * NullPointerException naming the first one it cannot find. inflate always inflates unattached and
 * then goes through bind.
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
 * Binds classification_item_popup: one class of the class popup with its check mark.
 */
public final class ClassificationItemPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sureImg;

  @NonNull
  public final TextView title;

  private ClassificationItemPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sureImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.sureImg = sureImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually keeps the inflated root as the result; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.classification_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationItemPopupBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.sure_img;
      ImageView sureImg = ViewBindings.findChildViewById(rootView, id);
      if (sureImg == null) {
        break missingId;
      }

      // If sure_img is found but title is not, id has already moved on to R.id.title, so the
      // message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ClassificationItemPopupBinding((ConstraintLayout) rootView, sureImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
