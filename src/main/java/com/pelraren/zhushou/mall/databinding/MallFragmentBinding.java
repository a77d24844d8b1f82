/*
 * Binds the mall_fragment layout, whose only bound view is its FrameLayout root; bind checks for
 * null, casts, and exposes the root a second time as mallWeb.
 */
package com.pelraren.zhushou.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.mall.R;

public final class MallFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mallWeb;

  private MallFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mallWeb) {
    this.rootView = rootView;
    this.mallWeb = mallWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, the casts alone would let a null root through and build a binding
    // with null fields; this check stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mallWeb is the root itself, not a child, so mallWeb and getRoot() return the same object.
    FrameLayout mallWeb = (FrameLayout) rootView;

    return new MallFragmentBinding((FrameLayout) rootView, mallWeb);
  }
}
