/*
 * Turns the product_video_item layout into a holder with one image view and two text views under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind finds each
 * child by id and throws if any is absent, so a returned binding always has all three fields set.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

public final class ProductVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductVide;

  @NonNull
  public final AppCompatTextView tvVideoInfo;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  private ProductVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProductVide, @NonNull AppCompatTextView tvVideoInfo,
      @NonNull AppCompatTextView tvVideoTime) {
    this.rootView = rootView;
    this.ivProductVide = ivProductVide;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflating with attach false keeps the returned
   * view the item root rather than the parent.
   */
  @NonNull
  public static ProductVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run as iv_product_vide, tv_video_info, tv_video_time. If the first two exist but
    // tv_video_time does not, the exception names tv_video_time.
    missingId: {
      id = R.id.iv_product_vide;
      AppCompatImageView ivProductVide = ViewBindings.findChildViewById(rootView, id);
      if (ivProductVide == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The unchecked cast means this layout's root has to remain a ConstraintLayout.
      return new ProductVideoItemBinding((ConstraintLayout) rootView, ivProductVide, tvVideoInfo,
          tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
