/*
 * Binds state_layout_empty, a LinearLayout root holding an image view and a text view. bind finds
 * the two children below the root and uses the root itself for layoutEmpty, so layoutEmpty and
 * getRoot return one object. A missing child throws a NullPointerException naming its resource.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class StateLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private StateLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout layoutEmpty,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.state_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // layoutEmpty is the root itself, so it needs no lookup and cannot be missing; id still
      // holds iv_empty, which was just found. This cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      // If tv_empty is absent, id now names it, and the break reports it.
      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutEmpty.
      return new StateLayoutEmptyBinding((LinearLayout) rootView, ivEmpty, layoutEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
