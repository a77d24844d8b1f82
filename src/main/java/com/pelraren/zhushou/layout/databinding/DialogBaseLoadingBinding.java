/*
 * Typed holder for the base loading dialog layout: a ConstraintLayout root, which doubles as
 * dialogBg, holding a label and a LoadingView. inflate creates the tree and bind resolves the two
 * children, throwing if either one is absent.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.LoadingView;
import com.pelraren.zhushou.layout.R;

public final class DialogBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, taken from the root because a child search never matches the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final TextView label;

  @NonNull
  public final LoadingView progressView;

  private DialogBaseLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBg, @NonNull TextView label,
      @NonNull LoadingView progressView) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.label = label;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; adding the view to it happens
   * separately and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseLoadingBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws before any lookup.
    ConstraintLayout dialogBg = (ConstraintLayout) rootView;

    int id;
    // id is set before each search, so after a break it holds label or progress_view, whichever
    // failed first.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LoadingView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new DialogBaseLoadingBinding((ConstraintLayout) rootView, dialogBg, label,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
