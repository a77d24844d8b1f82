/*
 * Holds typed references to the views of the dialog_base_loading layout, whose root must be a
 * ConstraintLayout. bind takes the root itself as dialogBg and looks up three required children:
 * label, the ProgressView in pie, and the LoadingView in the field named progressView. It either
 * builds the binding or throws, naming the first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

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
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.ui.edit.ProgressView;

public final class DialogBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * view.
   */
  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressView pie;

  @NonNull
  public final LoadingView progressView;

  /**
   * Private, so instances come only from bind.
   */
  private DialogBaseLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBg, @NonNull TextView label, @NonNull ProgressView pie,
      @NonNull LoadingView progressView) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.label = label;
    this.pie = pie;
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

  @NonNull
  public static DialogBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and cannot take the break, so a root of another type
      // fails with ClassCastException here, before id is ever assigned.
      ConstraintLayout dialogBg = (ConstraintLayout) rootView;

      // From here, id tracks the lookup in progress, so the exception names the first child that
      // is absent.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pie;
      ProgressView pie = ViewBindings.findChildViewById(rootView, id);
      if (pie == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LoadingView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new DialogBaseLoadingBinding((ConstraintLayout) rootView, dialogBg, label, pie,
          progressView);
    }
    // Reached only by a break, and every break follows an assignment to id, which keeps id
    // definitely assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
