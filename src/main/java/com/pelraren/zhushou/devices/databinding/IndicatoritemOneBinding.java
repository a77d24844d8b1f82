/*
 * Binds the indicatoritem_one layout, whose only exposed view is its ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind performs no child lookup and wraps the
 * root in an instance.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class IndicatoritemOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object that getRoot returns, taken directly from the root by bind.
   */
  @NonNull
  public final ConstraintLayout indrootView;

  private IndicatoritemOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout indrootView) {
    this.rootView = rootView;
    this.indrootView = indrootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatoritemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatoritemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.indicatoritem_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatoritemOneBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check is what turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout; otherwise both constructor
    // arguments are this same view.
    ConstraintLayout indrootView = (ConstraintLayout) rootView;

    return new IndicatoritemOneBinding((ConstraintLayout) rootView, indrootView);
  }
}
