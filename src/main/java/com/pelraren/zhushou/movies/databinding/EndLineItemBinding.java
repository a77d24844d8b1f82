/*
 * View binding for the end_line_item layout, which declares no child views. bind therefore only
 * checks that the root is present and casts it to FrameLayout, and inflate always inflates
 * unattached before calling bind.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.movies.R;

/**
 * Binds end_line_item: the line that closes a list.
 */
public final class EndLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EndLineItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding by hand keeps the inflated root as the result; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.end_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndLineItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new EndLineItemBinding((FrameLayout) rootView);
  }
}
