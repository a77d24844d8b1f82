/*
 * Gives direct fields for the three images in the binding_loading_dialog layout, under a
 * ConstraintLayout root. Either inflate overload ends in bind, which requires devicesImg,
 * loadingImg and shutDown in that order. bind returns the holder only when all three exist;
 * otherwise it throws a NullPointerException naming the first absent one.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class BindingLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView devicesImg;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final ImageView shutDown;

  private BindingLoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView devicesImg,
      @NonNull ImageView loadingImg, @NonNull ImageView shutDown) {
    this.rootView = rootView;
    this.devicesImg = devicesImg;
    this.loadingImg = loadingImg;
    this.shutDown = shutDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, the form to use when no container is known yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_loading_dialog, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind throws, the view is still in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.devicesImg;
      ImageView devicesImg = ViewBindings.findChildViewById(rootView, id);
      if (devicesImg == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.shutDown;
      ImageView shutDown = ViewBindings.findChildViewById(rootView, id);
      if (shutDown == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException on this cast.
      return new BindingLoadingDialogBinding((ConstraintLayout) rootView, devicesImg, loadingImg, shutDown);
    }
    // If loadingImg is missing, id holds its value here, so the message ends in id/loadingImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
