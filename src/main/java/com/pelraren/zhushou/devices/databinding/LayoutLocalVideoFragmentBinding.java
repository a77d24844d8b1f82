/*
 * Binds the layout_local_video_fragment layout: a RecyclerView plus two nested bindings,
 * LayoutLocalMediaBottomBinding for the bottom bar and LayoutLocalMediaEmptyPlaceholderBinding for
 * the empty view. inflate builds the tree and passes its root to bind. bind finds layout_bottom,
 * layout_empty and rv in that order, binding each nested layout as soon as it is found, and
 * creates an instance only if every step succeeds. Otherwise it throws, naming the missing id.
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

public final class LayoutLocalVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLocalMediaBottomBinding layoutBottom;

  /**
   * Nested binding whose tvPlaceholder is the layout_empty view itself, because the placeholder
   * binding stores its root in both fields.
   */
  @NonNull
  public final LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty;

  @NonNull
  public final RecyclerView rv;

  private LayoutLocalVideoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLocalMediaBottomBinding layoutBottom,
      @NonNull LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent gives layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_local_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalVideoFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order decides which error is reported. The bottom bar is bound first, so a missing button
      // inside it throws from LayoutLocalMediaBottomBinding.bind before layout_empty or rv is
      // looked up. With only rv absent, the message names rv.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutLocalMediaBottomBinding binding_layoutBottom = LayoutLocalMediaBottomBinding.bind(layoutBottom);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind casts layout_empty to LinearLayout, so a view of another type with that id
      // throws ClassCastException here.
      LayoutLocalMediaEmptyPlaceholderBinding binding_layoutEmpty = LayoutLocalMediaEmptyPlaceholderBinding.bind(layoutEmpty);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a LinearLayout.
      return new LayoutLocalVideoFragmentBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutEmpty, rv);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
