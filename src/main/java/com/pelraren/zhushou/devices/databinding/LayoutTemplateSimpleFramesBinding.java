/*
 * Binds the layout_template_simple_frames view tree: a RelativeLayout root, five ImageViews with
 * ids iv_photo_1 to iv_photo_5, and a sixth ImageView with id root_view. bind resolves all six in
 * that order and throws on the first one it cannot find. inflate builds the tree, attaches it to
 * the parent only when asked, then relies on bind, so a returned binding never holds a null view.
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

public final class LayoutTemplateSimpleFramesBinding implements ViewBinding {
  /**
   * The real root of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  /**
   * Despite its name, this is an ImageView child with id root_view. Code that needs the layout
   * root must call getRoot instead.
   */
  @NonNull
  public final ImageView rootView;

  private LayoutTemplateSimpleFramesBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhoto5, @NonNull ImageView rootView) {
    this.rootView_ = rootView_;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutTemplateSimpleFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateSimpleFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive the root's layout params. The
    // explicit addView then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_template_simple_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateSimpleFramesBinding bind(@NonNull View rootView) {
    // Jumps to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_photo_4;
      ImageView ivPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_photo_5;
      ImageView ivPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto5 == null) {
        break missingId;
      }

      // Stored in rootViewImage because a local cannot reuse the parameter name rootView, which
      // the cast and the error message below still need.
      id = R.id.root_view;
      ImageView rootViewImage = ViewBindings.findChildViewById(rootView, id);
      if (rootViewImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutTemplateSimpleFramesBinding((RelativeLayout) rootView, ivPhoto1, ivPhoto2,
          ivPhoto3, ivPhoto4, ivPhoto5, rootViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
