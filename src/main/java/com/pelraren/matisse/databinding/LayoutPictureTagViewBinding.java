/*
 * Binds the picture tag view layout, a RelativeLayout root holding one required FrameLayout with
 * ID layout_point. Both inflate overloads delegate to bind, which either returns the binding or
 * throws naming the missing ID.
 */
package com.pelraren.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.matisse.R;

public final class LayoutPictureTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutPoint;

  private LayoutPictureTagViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutPoint) {
    this.rootView = rootView;
    this.layoutPoint = layoutPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it build layout params from the root's XML
    // attributes; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_picture_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing layout_point is the only way to reach the exception
      // below.
      id = R.id.layout_point;
      FrameLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LayoutPictureTagViewBinding((RelativeLayout) rootView, layoutPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
