/*
 * Gives typed references to the ImageView and RecyclerView of layout_solution_connecting. inflate
 * adds the layout's views to a non-null parent and binds that parent. bind requires both views and
 * throws a NullPointerException naming the first one missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutSolutionConnectingBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivBg;

  /**
   * Only the reference is held here; no adapter or layout manager is set. Callers must configure
   * both before the list can show items.
   */
  public final RecyclerView rvContainer;

  private LayoutSolutionConnectingBinding(View rootView, ImageView ivBg,
      RecyclerView rvContainer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvContainer = rvContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which then becomes the binding's
    // root.
    inflater.inflate(R.layout.layout_solution_connecting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSolutionConnectingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      return new LayoutSolutionConnectingBinding(rootView, ivBg, rvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
