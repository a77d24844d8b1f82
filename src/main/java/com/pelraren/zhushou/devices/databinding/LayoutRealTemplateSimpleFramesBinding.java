/*
 * Wraps an inflated layout whose root is a RelativeLayout and holds direct references to five
 * ImageViews inside it. Both inflate overloads build the view tree and hand it to bind, which
 * looks up each image by id in a fixed order and either returns a binding or throws at the first
 * id not found. Callers then place the tree through getRoot and fill the images through the public
 * fields, with no further id lookups.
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

public final class LayoutRealTemplateSimpleFramesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private LayoutRealTemplateSimpleFramesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhoto5) {
    this.rootView = rootView;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTemplateSimpleFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTemplateSimpleFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added separately, so bind receives the
    // inflated view rather than the parent. When attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.layout_real_template_simple_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTemplateSimpleFramesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks past the return, so only the first missing id is reported. For
    // example, if iv_photo_3 is absent, id still holds that id when the block exits and photos 4
    // and 5 are never looked up.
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

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutRealTemplateSimpleFramesBinding((RelativeLayout) rootView, ivPhoto1,
          ivPhoto2, ivPhoto3, ivPhoto4, ivPhoto5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
