/*
 * Wraps the skeleton_mv_detail layout, a LinearLayout root, in a binding that exposes only that
 * root. No child views are looked up. Inflate hands the root to bind, which checks for null before
 * casting.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.movies.R;

/**
 * Binds skeleton_mv_detail: the grey placeholder shown while a title's details load.
 */
public final class SkeletonMvDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonMvDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonMvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonMvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attach flag needs a non-null parent, since the add is done here rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.skeleton_mv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonMvDetailBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and this bind makes no lookup that would touch rootView.
    // Without this check it would return a binding holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new SkeletonMvDetailBinding((LinearLayout) rootView);
  }
}
