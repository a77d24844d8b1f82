/*
 * Binds the layout_wall_detail_fragment view tree, whose root is a FrameLayout, and exposes an
 * ImageView with id iv_empty and a RecyclerView with id rv. inflate creates the tree and passes it
 * to bind. bind finds the two children in that order and throws, naming the first id not present.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutWallDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reached only from bind once both children were found, so ivEmpty and rv are never null.
   */
  private LayoutWallDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_wall_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallDetailFragmentBinding bind(@NonNull View rootView) {
    // Jumps to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new LayoutWallDetailFragmentBinding((FrameLayout) rootView, ivEmpty, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
