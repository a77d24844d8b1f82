/*
 * Wraps the moviegoing_ingterest layout, whose ConstraintLayout root holds a FlowLayout with ID
 * tags_group. Both inflate overloads end in bind, so a layout without tags_group fails at
 * inflation with a NullPointerException naming that resource, not later at first use.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.tag.FlowLayout;
import com.pelraren.zhushou.set.R;

public final class MoviegoingIngterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout tagsGroup;

  private MoviegoingIngterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout tagsGroup) {
    this.rootView = rootView;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviegoingIngterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviegoingIngterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moviegoing_ingterest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviegoingIngterestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the search, so on a miss the break leaves it at R.id.tags_group.
    // getResourceName then turns that ID into the name used in the exception message.
    missingId: {
      id = R.id.tags_group;
      FlowLayout tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      // Reached only when tags_group was found. The cast needs the supplied root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new MoviegoingIngterestBinding((ConstraintLayout) rootView, tagsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
