/*
 * Binds the permission_list_fragment layout: a ConstraintLayout root holding a RecyclerView, a
 * title TextView and a back ImageView. Inflation feeds bind, which checks the three child views in
 * order and throws a NullPointerException naming the first missing one. The permissionsGroup field
 * is the root itself, so it and getRoot return the same object.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class PermissionListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout permissionsGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolBack;

  private PermissionListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridView, @NonNull ConstraintLayout permissionsGroup,
      @NonNull TextView title, @NonNull ImageView toolBack) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.permissionsGroup = permissionsGroup;
    this.title = title;
    this.toolBack = toolBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_list_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // permissionsGroup is the root itself, and findChildViewById searches only beneath rootView,
      // so it is taken by cast instead; id is left unchanged because nothing can be missing here.
      ConstraintLayout permissionsGroup = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      // Casting the root again yields the same object already held as permissionsGroup.
      return new PermissionListFragmentBinding((ConstraintLayout) rootView, gridView,
          permissionsGroup, title, toolBack);
    }
    // Reached only through a break, when id holds grid_view, title or tool_back, whichever failed
    // first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
