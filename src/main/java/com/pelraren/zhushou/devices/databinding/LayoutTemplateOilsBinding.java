/*
 * Binds the layout_template_oils view tree: a RelativeLayout root holding two ImageViews with ids
 * iv_photo_1 and root_view. bind looks both up in order and throws, naming the first absent id.
 * inflate only builds the tree, optionally attaches it, and delegates to bind.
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

public final class LayoutTemplateOilsBinding implements ViewBinding {
  /**
   * The actual layout root, returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivPhoto1;

  /**
   * An ImageView child with id root_view, not the layout root; use getRoot for the RelativeLayout.
   */
  @NonNull
  public final ImageView rootView;

  private LayoutTemplateOilsBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivPhoto1,
      @NonNull ImageView rootView) {
    this.rootView_ = rootView_;
    this.ivPhoto1 = ivPhoto1;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutTemplateOilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateOilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_template_oils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateOilsBinding bind(@NonNull View rootView) {
    // Jumps to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Stored in rootViewImage because a local cannot reuse the parameter name rootView, which is
      // still needed for the root cast and the error lookup below.
      ImageView rootViewImage = ViewBindings.findChildViewById(rootView, id);
      if (rootViewImage == null) {
        break missingId;
      }

      return new LayoutTemplateOilsBinding((RelativeLayout) rootView, ivPhoto1, rootViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
