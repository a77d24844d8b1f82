/*
 * Binds the gmax_clound_classify_end_item layout, whose ConstraintLayout root has no child views
 * in the binding, so the binding holds only that root.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.movies.R;

public final class GmaxCloundClassifyEndItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GmaxCloundClassifyEndItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxCloundClassifyEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxCloundClassifyEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gmax_clound_classify_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups are needed; bind only checks the root and casts it.
   */
  @NonNull
  public static GmaxCloundClassifyEndItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check throws a NullPointerException
    // naming rootView instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws.
    return new GmaxCloundClassifyEndItemBinding((ConstraintLayout) rootView);
  }
}
