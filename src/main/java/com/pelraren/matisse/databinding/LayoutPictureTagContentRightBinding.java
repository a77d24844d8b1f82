/*
 * Binds the right-side picture tag content layout: an image view and a text view inside a
 * LinearLayout root. bind looks up the two child IDs and reuses the root as layoutPicTagRight, so
 * that field and getRoot return the same object.
 */
package com.pelraren.matisse.databinding;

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

import com.pelraren.matisse.R;

public final class LayoutPictureTagContentRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePicTagRight;

  @NonNull
  public final LinearLayout layoutPicTagRight;

  @NonNull
  public final TextView textPicTagRight;

  private LayoutPictureTagContentRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePicTagRight, @NonNull LinearLayout layoutPicTagRight,
      @NonNull TextView textPicTagRight) {
    this.rootView = rootView;
    this.imagePicTagRight = imagePicTagRight;
    this.layoutPicTagRight = layoutPicTagRight;
    this.textPicTagRight = textPicTagRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureTagContentRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureTagContentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it build layout params from the root's XML
    // attributes; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_picture_tag_content_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureTagContentRightBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the exception below names the first child that was not found.
    int id;
    missingId: {
      id = R.id.image_pic_tag_right;
      ImageView imagePicTagRight = ViewBindings.findChildViewById(rootView, id);
      if (imagePicTagRight == null) {
        break missingId;
      }

      // The root itself is exposed as layoutPicTagRight and is cast rather than looked up, since
      // findChildViewById searches only beneath the root; a root that is not a LinearLayout throws
      // ClassCastException here, before text_pic_tag_right is checked.
      LinearLayout layoutPicTagRight = (LinearLayout) rootView;

      id = R.id.text_pic_tag_right;
      TextView textPicTagRight = ViewBindings.findChildViewById(rootView, id);
      if (textPicTagRight == null) {
        break missingId;
      }

      return new LayoutPictureTagContentRightBinding((LinearLayout) rootView, imagePicTagRight,
          layoutPicTagRight, textPicTagRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
