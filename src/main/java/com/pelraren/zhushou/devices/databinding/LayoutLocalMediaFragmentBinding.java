/*
 * Binds the layout_local_media_fragment layout: a RecyclerView and a nested
 * LayoutLocalMediaEmptyPlaceholderBinding under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds layout_empty, binds it, then finds rv, and creates an
 * instance only when both exist. Otherwise it throws, naming the missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutLocalMediaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id layout_empty. Since the placeholder binding uses its root as
   * tvPlaceholder, layoutEmpty.tvPlaceholder is that same layout_empty view.
   */
  @NonNull
  public final LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty;

  @NonNull
  public final RecyclerView rv;

  private LayoutLocalMediaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only lends layout params. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_local_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalMediaFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // layout_empty is checked and bound first. If it is present but not a LinearLayout, the
      // nested bind throws ClassCastException before rv is searched.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutLocalMediaEmptyPlaceholderBinding binding_layoutEmpty = LayoutLocalMediaEmptyPlaceholderBinding.bind(layoutEmpty);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutLocalMediaFragmentBinding((LinearLayout) rootView, binding_layoutEmpty, rv);
    }
    // id holds whichever lookup broke out, layout_empty or rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
