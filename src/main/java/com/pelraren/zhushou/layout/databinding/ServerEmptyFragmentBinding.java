/*
 * Binds server_empty_fragment, a ConstraintLayout root with an error group, an error image, an
 * error text, an IconFontTextView, a retry_btn ConstraintLayout and a retry text view. Either
 * inflate overload builds the tree and calls bind, which resolves all six children in a fixed
 * order under the root. The first missing child aborts with a NullPointerException naming its
 * resource, so no binding is built with a null field. The root must be a ConstraintLayout for the
 * final cast.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.layout.R;

public final class ServerEmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorGroup;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView errorInfo;

  /**
   * The lookup result is cast to IconFontTextView implicitly, so a different view type under
   * ift_retry throws ClassCastException in bind.
   */
  @NonNull
  public final IconFontTextView iftRetry;

  @NonNull
  public final ConstraintLayout retryBtn;

  @NonNull
  public final AppCompatTextView tvRetry;

  private ServerEmptyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorGroup, @NonNull AppCompatImageView errorImage,
      @NonNull AppCompatTextView errorInfo, @NonNull IconFontTextView iftRetry,
      @NonNull ConstraintLayout retryBtn, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.errorImage = errorImage;
    this.errorInfo = errorInfo;
    this.iftRetry = iftRetry;
    this.retryBtn = retryBtn;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent null and attach false: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.server_empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerEmptyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order: error_group, error_image, error_info, ift_retry, retry_btn,
    // tv_retry. For example, if only retry_btn is absent, the first four succeed, id is set to
    // retry_btn, and the break carries that id to the exception.
    missingId: {
      id = R.id.error_group;
      ConstraintLayout errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_info;
      AppCompatTextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.ift_retry;
      IconFontTextView iftRetry = ViewBindings.findChildViewById(rootView, id);
      if (iftRetry == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      ConstraintLayout retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ServerEmptyFragmentBinding((ConstraintLayout) rootView, errorGroup, errorImage,
          errorInfo, iftRetry, retryBtn, tvRetry);
    }
    // Turns id into package:type/name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
