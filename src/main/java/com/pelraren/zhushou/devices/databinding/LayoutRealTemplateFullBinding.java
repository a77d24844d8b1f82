/*
 * Binds layout_real_template_full, whose RelativeLayout root holds one required image view,
 * iv_photo_real_full; both inflate overloads finish in bind.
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

public final class LayoutRealTemplateFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhotoRealFull;

  private LayoutRealTemplateFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhotoRealFull) {
    this.rootView = rootView;
    this.ivPhotoRealFull = ivPhotoRealFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTemplateFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTemplateFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; the view is attached
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_real_template_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTemplateFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID first lets the failure path name iv_photo_real_full when the lookup returns
      // null.
      id = R.id.iv_photo_real_full;
      ImageView ivPhotoRealFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRealFull == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutRealTemplateFullBinding((RelativeLayout) rootView, ivPhotoRealFull);
    }
    // The thrown message combines the fixed prefix with the missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
