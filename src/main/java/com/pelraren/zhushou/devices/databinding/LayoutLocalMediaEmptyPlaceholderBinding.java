/*
 * Binds the layout_local_media_empty_placeholder layout, whose root is the only view exposed. bind
 * looks up no children: it casts the root and stores that same view in both rootView and
 * tvPlaceholder. The media and video fragment bindings call bind on their layout_empty view. The
 * inflate overloads also end in bind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class LayoutLocalMediaEmptyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() == tvPlaceholder.
   */
  @NonNull
  public final LinearLayout tvPlaceholder;

  private LayoutLocalMediaEmptyPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvPlaceholder) {
    this.rootView = rootView;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalMediaEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalMediaEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_local_media_empty_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalMediaEmptyPlaceholderBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root has no id to report, so the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout tvPlaceholder = (LinearLayout) rootView;

    return new LayoutLocalMediaEmptyPlaceholderBinding((LinearLayout) rootView, tvPlaceholder);
  }
}
