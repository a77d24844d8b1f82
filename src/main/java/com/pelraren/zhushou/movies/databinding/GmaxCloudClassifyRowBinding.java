/*
 * Wraps the gmax_cloud_classify_row layout, a FrameLayout root holding one RecyclerView, and gives
 * typed access to that grid. Both inflate methods pass the new view to bind, which finds the grid
 * by id or throws.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxCloudClassifyRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gridRow;

  private GmaxCloudClassifyRowBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView gridRow) {
    this.rootView = rootView;
    this.gridRow = gridRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxCloudClassifyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxCloudClassifyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view, so it is added below only when asked; a true
    // flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.gmax_cloud_classify_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxCloudClassifyRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_row;
      // The grid is searched for among the root's descendants, not the root itself, so grid_row
      // must be an inner view.
      RecyclerView gridRow = ViewBindings.findChildViewById(rootView, id);
      if (gridRow == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires a FrameLayout root.
      return new GmaxCloudClassifyRowBinding((FrameLayout) rootView, gridRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
