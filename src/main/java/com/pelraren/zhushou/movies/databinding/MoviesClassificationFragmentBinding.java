/*
 * Inflates a layout whose root is a FrameLayout and binds its one required child, the RecyclerView
 * gridClass, into a holder with final fields. inflate creates the tree without attaching, adds it
 * to the parent only when asked, then calls bind; bind throws a NullPointerException naming
 * grid_class if that child is absent.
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

public final class MoviesClassificationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gridClass;

  private MoviesClassificationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gridClass) {
    this.rootView = rootView;
    this.gridClass = gridClass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as the one-argument inflate passes, means the root's layout params from the
    // layout are not applied.
    View root = inflater.inflate(R.layout.movies_classification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesClassificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_class;
      RecyclerView gridClass = ViewBindings.findChildViewById(rootView, id);
      if (gridClass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new MoviesClassificationFragmentBinding((FrameLayout) rootView, gridClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
