/*
 * Binds the layout_template_full view tree: a root RelativeLayout plus two ImageViews with ids
 * iv_photo_full and root_view_full. inflate builds the tree and hands it to bind. bind looks up
 * both images in declaration order and fails on the first one it cannot find, naming its resource
 * id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutTemplateFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoFull;

  /**
   * An ImageView child inside the layout, distinct from the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final ImageView rootViewFull;

  private LayoutTemplateFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhotoFull, @NonNull ImageView rootViewFull) {
    this.rootView = rootView;
    this.ivPhotoFull = ivPhotoFull;
    this.rootViewFull = rootViewFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_template_full, parent, false);
    // A true attachToParent requires a non-null parent. Inflating with the parent but attaching
    // here keeps the root's layout params taken from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateFullBinding bind(@NonNull View rootView) {
    // Jumps to the error below with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still names the
    // missing view. For example, a tree with iv_photo_full but no root_view_full reports
    // root_view_full.
    missingId: {
      id = R.id.iv_photo_full;
      ImageView ivPhotoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFull == null) {
        break missingId;
      }

      id = R.id.root_view_full;
      ImageView rootViewFull = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFull == null) {
        break missingId;
      }

      return new LayoutTemplateFullBinding((RelativeLayout) rootView, ivPhotoFull, rootViewFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
