/*
 * Binds the custom_snackbar layout, with its spacer view, a container, an image and a text line,
 * to typed fields under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind looks up the children in a fixed order and throws on the first one
 * missing. The root is also exposed as snackbarRootVeiw, so getRoot and that field return the same
 * view.
 */
package com.pelraren.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.R;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class may carry the gasket id in the layout.
   */
  @NonNull
  public final View gasket;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds the root view itself, not a separate child. The field name is kept as the layout id
   * produced it.
   */
  @NonNull
  public final ConstraintLayout snackbarRootVeiw;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastTxt;

  private CustomSnackbarBinding(@NonNull ConstraintLayout rootView, @NonNull View gasket,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout snackbarRootVeiw,
      @NonNull ImageView toastImg, @NonNull TextView toastTxt) {
    this.rootView = rootView;
    this.gasket = gasket;
    this.llContainer = llContainer;
    this.snackbarRootVeiw = snackbarRootVeiw;
    this.toastImg = toastImg;
    this.toastTxt = toastTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.gasket;
      View gasket = ViewBindings.findChildViewById(rootView, id);
      if (gasket == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // This cast comes after the gasket and ll_container lookups. A missing child is reported
      // before a wrong root type, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout snackbarRootVeiw = (ConstraintLayout) rootView;

      id = R.id.toast_img;
      ImageView toastImg = ViewBindings.findChildViewById(rootView, id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_txt;
      TextView toastTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastTxt == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((ConstraintLayout) rootView, gasket, llContainer,
          snackbarRootVeiw, toastImg, toastTxt);
    }
    // id names the first failed lookup. For example, if gasket and ll_container are found but
    // toast_img is absent, the message ends with the resource name of toast_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
