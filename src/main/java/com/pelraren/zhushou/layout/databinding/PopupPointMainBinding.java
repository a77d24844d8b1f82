/*
 * Binds the popup_point_main layout, a LinearLayout root with two required LinearLayout children,
 * itemNotice and itemRule. The inflate overloads create the tree, and bind resolves both children.
 * If a child is missing, bind throws a NullPointerException that names the first missing resource.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class PopupPointMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemNotice;

  @NonNull
  public final LinearLayout itemRule;

  private PopupPointMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemNotice,
      @NonNull LinearLayout itemRule) {
    this.rootView = rootView;
    this.itemNotice = itemNotice;
    this.itemRule = itemRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPointMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPointMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_point_main, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPointMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_notice is checked before item_rule, so if both are missing the message names
    // item_notice.
    missingId: {
      id = R.id.item_notice;
      LinearLayout itemNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemNotice == null) {
        break missingId;
      }

      id = R.id.item_rule;
      LinearLayout itemRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRule == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupPointMainBinding((LinearLayout) rootView, itemNotice, itemRule);
    }
    // getResourceName expands id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
