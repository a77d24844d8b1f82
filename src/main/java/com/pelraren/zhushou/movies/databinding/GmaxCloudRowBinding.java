/*
 * Binds the gmax_cloud_row layout, a ConstraintLayout root with a RecyclerView grid and two text
 * views, storageDesc and title. The static inflate methods create the view tree, and bind resolves
 * the three children in order, failing with the first missing id.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxCloudRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cloudGrid;

  @NonNull
  public final TextView storageDesc;

  @NonNull
  public final TextView title;

  /**
   * Stores views that bind has already checked are non-null; nothing else creates a binding.
   */
  private GmaxCloudRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cloudGrid, @NonNull TextView storageDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.cloudGrid = cloudGrid;
    this.storageDesc = storageDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxCloudRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxCloudRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.gmax_cloud_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxCloudRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Because cloud_grid is searched for first, the error names cloud_grid when the grid and a
      // text view are both absent.
      id = R.id.cloud_grid;
      RecyclerView cloudGrid = ViewBindings.findChildViewById(rootView, id);
      if (cloudGrid == null) {
        break missingId;
      }

      id = R.id.storage_desc;
      TextView storageDesc = ViewBindings.findChildViewById(rootView, id);
      if (storageDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found, so the binding is complete; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new GmaxCloudRowBinding((ConstraintLayout) rootView, cloudGrid, storageDesc, title);
    }
    // Control falls through to here only by a break, with id equal to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
