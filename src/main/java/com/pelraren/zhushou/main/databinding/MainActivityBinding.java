/*
 * Wraps the main_activity layout, whose root is a FrameLayout with no child views bound, and
 * builds the wrapper either by inflating the layout or from an existing root view.
 */
package com.pelraren.zhushou.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.main.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so root is the inflated layout and
    // not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root to be a FrameLayout.
    return new MainActivityBinding((FrameLayout) rootView);
  }
}
