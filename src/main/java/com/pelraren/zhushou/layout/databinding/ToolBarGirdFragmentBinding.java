/*
 * Binds the tool_bar_gird_fragment layout, a LinearLayout root holding a RecyclerView and a
 * FrameLayout with ID empty_fragment_group. inflate hands the root to bind, which finds both
 * children by ID and throws if either is missing. rootVeiw is the root itself, so it and getRoot
 * refer to one view.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class ToolBarGirdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyFragmentGroup;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final LinearLayout rootVeiw;

  private ToolBarGirdFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyFragmentGroup, @NonNull RecyclerView gridView,
      @NonNull LinearLayout rootVeiw) {
    this.rootView = rootView;
    this.emptyFragmentGroup = emptyFragmentGroup;
    this.gridView = gridView;
    this.rootVeiw = rootVeiw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarGirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarGirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.tool_bar_gird_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarGirdFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the ID of the view that was not found.
    missingId: {
      id = R.id.empty_fragment_group;
      FrameLayout emptyFragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentGroup == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rootVeiw = (LinearLayout) rootView;

      return new ToolBarGirdFragmentBinding((LinearLayout) rootView, emptyFragmentGroup, gridView,
          rootVeiw);
    }
    // For example, with grid_view absent, id holds R.id.grid_view and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
