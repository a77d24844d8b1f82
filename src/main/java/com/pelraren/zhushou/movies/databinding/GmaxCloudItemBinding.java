/*
 * Binds the gmax_cloud_item layout: a ConstraintLayout root with the background and
 * coverDecoration images and the title and description texts. Either inflate method inflates the
 * layout and hands the result to bind, which must find all four children before the private
 * constructor stores them in final fields.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Instances are fixed holders; they keep references to the views but never change them.
 */
public final class GmaxCloudItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView coverDecoration;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private GmaxCloudItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView coverDecoration, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.coverDecoration = coverDecoration;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxCloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxCloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and attached separately, so the returned root
    // is always the item's own ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.gmax_cloud_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxCloudItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out before the return, so control reaches the exception only with a
    // missing view's id.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cover_decoration;
      ImageView coverDecoration = ViewBindings.findChildViewById(rootView, id);
      if (coverDecoration == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new GmaxCloudItemBinding((ConstraintLayout) rootView, background, coverDecoration,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
