/*
 * Binds set_activity, a layout whose root FrameLayout is itself the fragment container, so bind
 * needs no child lookups. inflate loads the layout, optionally attaches it, and passes the root to
 * bind, which reuses that same view as mainFragmentContainer.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.set.R;

public final class SetActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  private SetActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainFragmentContainer) {
    this.rootView = rootView;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityBinding bind(@NonNull View rootView) {
    // There is no missing-ID path in this binding; its only guard is this explicit null test on
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainFragmentContainer and rootView are the same object, so anything placed in the container
    // goes directly into the root. A root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout mainFragmentContainer = (FrameLayout) rootView;

    return new SetActivityBinding((FrameLayout) rootView, mainFragmentContainer);
  }
}
