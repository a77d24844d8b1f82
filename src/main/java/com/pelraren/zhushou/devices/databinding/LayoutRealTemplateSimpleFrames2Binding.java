/*
 * Binds layout_real_template_simple_frames_2, a RelativeLayout root with six required image views,
 * iv_photo_1 to iv_photo_6. Both inflate overloads end in bind, which looks the six up in numeric
 * order and throws an exception on the first one missing.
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

public final class LayoutRealTemplateSimpleFrames2Binding implements ViewBinding {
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

  @NonNull
  public final ImageView ivPhoto6;

  private LayoutRealTemplateSimpleFrames2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhoto5, @NonNull ImageView ivPhoto6) {
    this.rootView = rootView;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivPhoto6 = ivPhoto6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTemplateSimpleFrames2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTemplateSimpleFrames2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, provides layout params during inflation; attaching happens
    // afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_real_template_simple_frames_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTemplateSimpleFrames2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. For
    // example, with iv_photo_3 and iv_photo_5 both absent, the message names iv_photo_3 and
    // iv_photo_4 onward is never checked.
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

      id = R.id.iv_photo_6;
      ImageView ivPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto6 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutRealTemplateSimpleFrames2Binding((RelativeLayout) rootView, ivPhoto1,
          ivPhoto2, ivPhoto3, ivPhoto4, ivPhoto5, ivPhoto6);
    }
    // Converts the last ID tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
